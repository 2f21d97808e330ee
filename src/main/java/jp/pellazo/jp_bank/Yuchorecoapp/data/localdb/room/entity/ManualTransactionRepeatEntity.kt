/*
 * Room entity for the manual_transaction_repeat table, keyed by the String id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column is non-null, so each insert must supply all eight values, with date and timestamps
 * stored as Strings.
 */
@Entity(tableName = "manual_transaction_repeat")
data class ManualTransactionRepeatEntity(
    @PrimaryKey
    val id: String,
    val manualAccountsId: String,
    val date: String,
    val amount: Double,
    val descriptionRaw: String,
    val categoryId: String,
    val createdAt: String,
    val updatedAt: String
)
