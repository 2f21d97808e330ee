/*
 * Request body holding a one-time code, serialized under the JSON key otp.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOtpCodeDto(
    @Json(name = "otp")
    val otp_code: String
)
