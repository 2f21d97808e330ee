/*
 * Immutable record of one dated amount on an account found by accountId; a null repeatId means it
 * has no repeat link.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class ManualTransaction(
   val id: String,
   val accountId: String,
   val date: ZonedDateTime,
   val amount: Double,
   val description: String,
   val categoryId: String,
   val repeatId: String?,
   val createdAt: ZonedDateTime,
   val updatedAt: ZonedDateTime
)
