/*
 * Login request body whose email property is sent under the username key, with grantType
 * defaulting to refresh_token.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestRefreshDto(
    @Json(name = "username")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "grant_type")
    override val grantType: String = "refresh_token",
) : LoginRequestDto
