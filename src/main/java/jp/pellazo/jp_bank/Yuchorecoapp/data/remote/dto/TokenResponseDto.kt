/*
 * Holds the fields of a JSON token response for Moshi; only refresh_token may be absent, and then
 * refreshToken defaults to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponseDto(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "refresh_token") val refreshToken: String? = null, // 省略可能なため nullable
    @Json(name = "scope") val scope: String,
    @Json(name = "created_at") val createdAt: Long
)
