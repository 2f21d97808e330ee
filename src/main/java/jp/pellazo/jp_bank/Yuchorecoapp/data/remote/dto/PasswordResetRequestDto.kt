/*
 * Request body carrying the new password under the JSON key "password".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetRequestDto (
    @Json(name = "password") val password: String
)
