/*
 * Models one transaction entry in JSON: a string id and type plus a required nested attributes
 * object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "attributes")
    val attributes: TransactionsAttributesDto
)
