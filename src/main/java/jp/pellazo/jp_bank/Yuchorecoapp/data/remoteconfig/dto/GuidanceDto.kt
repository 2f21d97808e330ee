/*
 * Holds one guidance entry from remote config. Each JSON key maps to a property of the same name,
 * and every property is a non-null String.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class GuidanceDto(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "backgroundColor") val backgroundColor: String,
    @param:Json(name = "fontWeight") val fontWeight: String,
    @param:Json(name = "text") val text: String,
    @param:Json(name = "textColor") val textColor: String,
    @param:Json(name = "urlText") val urlText: String,
    @param:Json(name = "url") val url: String
)
