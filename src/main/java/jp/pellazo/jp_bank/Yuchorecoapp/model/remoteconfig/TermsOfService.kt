/*
 * Holds a terms version number plus a year, a month and a day, each required in JSON as a non-null
 * int.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsOfService(
    @Json(name = "version") val version: Int,
    @Json(name = "year") val year: Int,
    @Json(name = "month") val month: Int,
    @Json(name = "day") val day: Int
)
