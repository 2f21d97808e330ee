package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks

import android.os.Parcelable

/**
 * Use this to mark the argument classes that can be used in various [MvxState]s
 */
interface StateArgs : Parcelable
