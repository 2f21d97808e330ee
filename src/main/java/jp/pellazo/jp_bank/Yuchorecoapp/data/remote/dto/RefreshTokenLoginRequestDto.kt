/*
 * Request body holding a refresh_token and a grant_type that defaults to "refresh_token",
 * implementing LoginRequestDto's grantType.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenLoginRequestDto(
    @Json(name="refresh_token") val refreshToken: String,
    @Json(name="grant_type") override val grantType: String = "refresh_token",
) : LoginRequestDto
