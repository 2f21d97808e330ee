/*
 * Holds the attribute fields of one transaction record for JSON reading and writing; each @Json
 * name maps a snake_case key to a property, and every property is required and non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsAttributesDto(
    @Json(name = "mt_transaction_id")
    val mtTransactionsId: Long,
    @Json(name = "account_id")
    val accountId: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "description")
    val description: String,
    @Json(name = "category_id")
    val categoryId: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String
)
