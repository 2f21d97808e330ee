/*
 * Holds one account entry: an id, a type string, and nested attributes and relationships objects,
 * each read from the key of the same name.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "attributes") val attributes: AccountAttributesDto,
    @Json(name = "relationships") val relationships: AccountRelationshipsDto,
)
