/*
 * Maps one row of the Room transactions table, keyed by a string id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column is_hidden defaults to 0 in SQL, so rows written without it read back as not hidden; date
 * is stored in transaction_date.
 */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey
    val id: String,
    val mtTransactionsId: Long,
    val accountId: String,
    @ColumnInfo(name = "transaction_date") val date: String,
    val amount: Double,
    val description: String,
    val categoryId: String,
    val isUnread: Boolean,
    val createdAt: String,
    val updatedAt: String,
    @ColumnInfo(name = "is_hidden", defaultValue = "0") val isHidden: Boolean = false,
)
