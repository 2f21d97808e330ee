/*
 * Holds a category's attributes as Moshi maps them from JSON; name_ja and mt_entity_key must be
 * present, and the other three may be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryAttributesDto(
    @Json(name = "name_ja") val nameJa: String,
    @Json(name = "category_type") val categoryType: CategoryTypeDto?,
    @Json(name = "mt_entity_key") val mtEntityKey: String,
    @Json(name = "parent_id") val parentId: String?,
    @Json(name = "created_at") val createdAt: String?
)
