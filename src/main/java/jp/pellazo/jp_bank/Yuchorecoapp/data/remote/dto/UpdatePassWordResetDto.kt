/*
 * Request body for a password reset, sending one string under the key password.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePassWordResetDto(
    @Json(name = "password")
    val password : String
)
