/*
 * Models one page of a transactions response: a list of transactions plus the required links and
 * meta objects.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsResponseDto(

    @Json(name = "data")
    val data: List<TransactionsDto>,
    @Json(name = "links")
    val links: TransactionsLinksDto,
    @Json(name = "meta")
    val meta: TransactionsMetaDto
)
