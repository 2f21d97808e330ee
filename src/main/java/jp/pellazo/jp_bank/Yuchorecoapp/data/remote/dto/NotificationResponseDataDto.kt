/*
 * Holds one notification setting record: an id, a type string and its required attributes object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponseDataDto(
  @Json(name = "id") val id: String,
  @Json(name = "type") val type: String,
  @Json(name = "attributes") val attributes: NotificationResponseDataAttributesDto,
)
