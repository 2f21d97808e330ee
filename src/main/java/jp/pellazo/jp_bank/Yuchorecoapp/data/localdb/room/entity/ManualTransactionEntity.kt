/*
 * Defines the Room table manual_transactions, one row per transaction on a manual account, linked
 * by manualAccountsId.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isHidden defaults to false, with database default 0; only manualTransactionsRepeatId may be
 * null.
 */
@Entity(tableName = "manual_transactions")
data class ManualTransactionEntity(
    @PrimaryKey
    val id: String,
    val manualAccountsId: String,
    val date: String,
    val amount: Double,
    val descriptionRaw: String,
    val categoryId: String,
    val manualTransactionsRepeatId: String?,
    val createdAt: String,
    val updatedAt: String,
    @ColumnInfo(name = "is_hidden", defaultValue = "0") val isHidden: Boolean = false,
)
