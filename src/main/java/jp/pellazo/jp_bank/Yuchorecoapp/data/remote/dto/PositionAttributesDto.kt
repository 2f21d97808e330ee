/*
 * Holds one position's attributes, with each property mapped by @Json to its snake_case key; all
 * seven are non-null, so the adapter rejects missing or null keys.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionAttributesDto(
  @Json(name = "mt_position_id") val mtPositionId: Long,
  @Json(name = "account_id") val accountId: String,
  @Json(name = "date") val date: String,
  @Json(name = "value") val value: Double,
  @Json(name = "currency") val currency: String,
  @Json(name = "name") val name: String,
  @Json(name = "created_at") val createdAt: String
)
