/*
 * Immutable record like ManualTransaction but keyed only by repeatId; data-class equality compares
 * every field, timestamps included.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class ManualTransactionRepeat(
   val repeatId: String,
   val accountId: String,
   val date: ZonedDateTime,
   val amount: Double,
   val description: String,
   val categoryId: String,
   val createdAt: ZonedDateTime,
   val updatedAt: ZonedDateTime
)
