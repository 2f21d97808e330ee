/*
 * Immutable record of one account: a currency, the balance in it, a second balance figure named
 * currentBalanceInBase, and timestamps.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class ManualAccount(
   val id: String,
   val userId: String,
   val currency: String,
   val currentBalance: Double,
   val currentBalanceInBase: Double,
   val institutionAccountName: String,
   val registrationDate: ZonedDateTime,
   val createdAt: ZonedDateTime,
   val updatedAt: String
)
