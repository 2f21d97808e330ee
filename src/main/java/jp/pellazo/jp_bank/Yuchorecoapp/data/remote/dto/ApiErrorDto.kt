/*
 * One API error entry, in which both "code" and "title" must be present and must be non-null
 * strings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorDto(
  @Json(name = "code") val code: String,
  @Json(name = "title") val title: String,
)
