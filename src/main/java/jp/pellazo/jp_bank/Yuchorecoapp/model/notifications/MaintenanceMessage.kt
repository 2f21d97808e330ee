/*
 * Holds one maintenance notice read from JSON, with every field nullable so that absent keys are
 * allowed. The @Json names map snake_case keys onto properties, and MaintenanceMessageJsonAdapter
 * does the reading and writing. The three link fields default to null, but only direct Kotlin
 * construction uses those defaults.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceMessage(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "body")
    val body: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "from")
    val from: String?,
    @Json(name = "to")
    val to: String?,
    // The linked form of a message: text, then a link with its URL
    @Json(name = "base_text")
    val baseText: String? = null,
    @Json(name = "link_text")
    val linkText: String? = null,
    @Json(name = "link_url")
    val linkUrl: String? = null
)
