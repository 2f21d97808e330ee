/*
 * Enum mapping the JSON strings "refresh" and "notification" to constants.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class NotificationTypeDto{
    @Json(name = "refresh")Refresh,
    @Json(name = "notification")Notification
}
