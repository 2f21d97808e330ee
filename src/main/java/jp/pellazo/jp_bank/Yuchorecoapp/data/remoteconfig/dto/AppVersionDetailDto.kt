/*
 * Holds the Android version entry: supported and latest as strings, and supported_date as an
 * integer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class AppVersionDetailDto(
    @Json(name = "supported") val supported: String,
    @Json(name = "latest") val latest: String,
    @Json(name = "supported_date") val supportedDate: Int,
)
