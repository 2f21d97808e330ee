/*
 * Holds the prohibited_domains string list; an absent key yields an empty list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProhibitedDomain(
    @Json(name = "prohibited_domains") val prohibitedDomains: List<String>? = emptyList()
)
