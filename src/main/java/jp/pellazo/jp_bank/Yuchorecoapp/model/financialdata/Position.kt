/*
 * Immutable record of one named, valued position on an account; date stays a String, unlike
 * createdAt.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class Position(
   val id: String, val mtPositionId: Long,
   val accountId: String,
   val date: String,
   val value: Double,
   val currency: String,
   val name: String,
   val createdAt: ZonedDateTime
)
