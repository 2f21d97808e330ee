/*
 * Wraps the required "errors" array of an API error response body.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponseDto(
  @Json(name = "errors") val errors: List<ApiErrorDto>,
)
