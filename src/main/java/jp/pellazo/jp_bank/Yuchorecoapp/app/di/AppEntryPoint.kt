package jp.pellazo.jp_bank.Yuchorecoapp.app.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.AnalyticsInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.FlipperInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.WorkManagerInitializer

/**
 * Entry point to access dependencies at the start of
 * an application. Used on Initializers
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    fun inject(flipperInitializer: FlipperInitializer)
    fun inject(analyticsInitializer: AnalyticsInitializer)
    fun inject(workManagerInitializer: WorkManagerInitializer)
}
