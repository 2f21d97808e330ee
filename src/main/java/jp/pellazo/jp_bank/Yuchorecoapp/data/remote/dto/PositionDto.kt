/*
 * Wraps one position: its id and type strings, plus the PositionAttributesDto nested under
 * "attributes".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionDto(
  @Json(name = "id") val id: String,
  @Json(name = "type") val type: String,
  @Json(name = "attributes") val attributes: PositionAttributesDto
)
