/*
 * Holds two required String fields, written under the JSON keys category_entity_key and
 * description.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionPatchRequestDto(
    @Json(name = "category_entity_key") val categoryEntityKey: String, // カテゴリエンティティキー
    @Json(name = "description") val description: String
)
