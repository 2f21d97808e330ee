/*
 * Request body holding a single required string, sent under the JSON key otp.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactorVerificationRequestDto(

    @Json(name = "otp")
    val otp: String
)
