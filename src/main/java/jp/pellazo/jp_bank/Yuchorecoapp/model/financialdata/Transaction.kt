/*
 * Holds one account transaction as an immutable value whose generated equality and copy cover
 * every field, including the unread flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class Transaction(
    val id: String,
    val mtTransactionsId: Long,
    val accountId: String,
    val date: ZonedDateTime,
    val amount: Double,
    val description: String,
    val categoryId: String,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val isUnread: Boolean,
)
