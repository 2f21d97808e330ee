package jp.pellazo.jp_bank.Yuchorecoapp.app.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * Entry point to access dependencies at the start of
 * an application. Used on Initializers
 */
val Context.appEntryPoint: AppEntryPoint
    get() =
        EntryPointAccessors.fromApplication(this, AppEntryPoint::class.java)
