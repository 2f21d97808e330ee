/*
 * Response body with a data list of accounts and an included list of positions, both required.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSummaryResponseDto(
    @Json(name = "data")
    val data: List<AccountDto>,
    @Json(name = "included")
    val included: List<PositionDto>,
)
