/*
 * Request body for the email-change flow, carrying one code under the JSON key otp.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOtpCodeEmailChangeDto(
    @Json(name = "otp")
    val otp : String
)
