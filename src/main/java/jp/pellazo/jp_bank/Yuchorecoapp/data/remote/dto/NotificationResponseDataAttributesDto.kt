/*
 * Holds the attributes of one notification setting: its type, its Japanese display name and
 * whether it is enabled, all required.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponseDataAttributesDto(
  @Json(name = "notification_type") val type: NotificationSettingTypeDto,
  @Json(name = "display_name_ja") val displayNameJa: String,
  @Json(name = "enabled") val enabled: Boolean,
)
