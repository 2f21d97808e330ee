/*
 * Carries a category entity key and a description, serialized as category_entity_key and
 * description; both are non-null strings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeTransactionsCategoryRequestDto(
    @Json(name = "category_entity_key") val entityKey: String,
    @Json(name = "description") val description: String
)
