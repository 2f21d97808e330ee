/*
 * Holds one guidance entry read from JSON with snake_case keys: a GuidanceType id, display colors,
 * font weight, text, and a link label with its URL.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Guidance(
    @param:Json(name = "id") val id : GuidanceType,
    @param:Json(name = "background_color") val backgroundColor: String,
    @param:Json(name = "font_weight") val fontWeight: String,
    @param:Json(name = "text") val text: String,
    @param:Json(name = "text_color") val textColor: String,
    @param:Json(name = "url_text") val urlText: String,
    @param:Json(name = "url") val url: String,
)
