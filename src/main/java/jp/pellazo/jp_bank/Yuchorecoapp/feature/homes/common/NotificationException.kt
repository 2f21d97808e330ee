package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import android.database.sqlite.SQLiteException

/**
 * [デバッグ] プッシュ通知データベースにエラーが発生した場合に送る例外
 */
class NotificationException(message: String, cause: SQLiteException) : Exception(message, cause)
