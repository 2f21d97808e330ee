/*
 * Pairs one notification type, read from its snake_case JSON name, with an enabled flag, under the
 * keys notification_type and enabled.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsPatchDto(
    @Json(name = "notification_type")
    val notificationType: NotificationSettingTypeDto,
    @Json(name = "enabled")
    val enabled: Boolean
)
