/*
 * Holds the list of notification entries found under the JSON key "data".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDto(
  @Json(name = "data") val data: List<NotificationDataDto>,
)
