/*
 * Wraps a single RefreshDto under the required JSON key "data".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshResponseDto(
    @Json(name = "data")
    val data: RefreshDto,
)
