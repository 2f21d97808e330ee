/*
 * JSON body holding the email address for a password reset request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartPassWordResetDto(
    @Json(name = "email") val email: String,
)
