/*
 * Holds a transactions response's meta object, whose cursor is required and non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsMetaDto(

    @Json(name = "cursor")
    val cursor: String
)
