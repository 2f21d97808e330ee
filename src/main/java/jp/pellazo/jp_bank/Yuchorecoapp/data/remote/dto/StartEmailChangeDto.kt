/*
 * Request body holding an email address and a boolean sent under the JSON key reset_codes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartEmailChangeDto(
    @Json(name = "email")
    val email:String,
    @Json(name = "reset_codes")
    val resetCode:Boolean
)
