/*
 * Defines the Room table manual_accounts, one row per manual account keyed by a string id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Balances, name and registration date may be null.
 */
@Entity(tableName = "manual_accounts")
data class ManualAccountEntity(
    @PrimaryKey
    val id: String,
    val userId: String,
    val currency: String,
    val currentBalance: Double?,
    val currentBalanceInBase: Double?,
    val manualAccountName: String?,
    val registrationDate: String?,
    val createdAt: String,
    val updatedAt: String,
)
