/*
 * Holds a transactions response's links object, whose next link may be absent or null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsLinksDto(

    @Json(name = "next")
    val next: String?
)
