/*
 * Moshi-mapped model of one link: a numeric id, a display title and a URL.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl

import com.squareup.moshi.Json

data class DataUrlInfo(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
