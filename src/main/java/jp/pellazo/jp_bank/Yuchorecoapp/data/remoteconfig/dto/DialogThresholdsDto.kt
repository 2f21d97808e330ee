/*
 * Holds four integer thresholds that Moshi decodes from JSON keys matching the property names; a
 * missing or null key makes decoding fail.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogThresholdsDto(
    @Json(name = "appUsageDays")            val appUsageDays: Int,
    @Json(name = "dialogDisplayPoints")     val dialogDisplayPoints: Int,
    @Json(name = "accountRegistrationDays") val accountRegistrationDays: Int,
    @Json(name = "dialogDisplayDays")       val dialogDisplayDays: Int
)
