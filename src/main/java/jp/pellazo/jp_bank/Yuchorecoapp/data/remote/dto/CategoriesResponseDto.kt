/*
 * Wraps the required "data" array of a categories response.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesResponseDto(
    @Json(name = "data") val data: List<CategoryDto>
)
