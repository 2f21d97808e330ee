/*
 * Models one refresh resource as JSON: an id, a type defaulting to "refresh", and nested
 * attributes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String = "refresh",
    @Json(name = "attributes")
    val attributes: RefreshAttributesDto,
)
