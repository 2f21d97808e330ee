/*
 * Defines the Room row for one linked account in the "accounts" table, with its type grouping,
 * balances, institution details and timestamps as flat columns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is the only primary key, so a second insert with the same id conflicts unless the
 * DAO's insert strategy replaces the row. The property lastAggregatedSuccess is stored in the
 * column scrap_start_time, so raw SQL must use the column name. The balance and due fields may be
 * null, but the type, currency, institution and createdAt fields must be set on every insert.
 */
@Entity(tableName = "accounts")
data class AccountEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String, // mtAccountId
    @ColumnInfo(name = "mtAccountGroupId") val mtAccountGroupId: Long?,
    @ColumnInfo(name = "typeGroup") val typeGroup: String,
    @ColumnInfo(name = "typeGroupOrder") val typeGroupOrder: Long,
    @ColumnInfo(name = "accountSubtype") val accountSubtype: String, // "bank"
    @ColumnInfo(name = "accountDetailType") val accountDetailType: String, // "demand_deposit"
    @ColumnInfo(name = "scrap_start_time") val lastAggregatedSuccess: String?,
    @ColumnInfo(name = "currency") val currency: String,
    @ColumnInfo(name = "currentBalance") val currentBalance: Double?,
    @ColumnInfo(name = "currentBalanceInBase") val currentBalanceInBase: Double?,
    @ColumnInfo(name = "dueBalanceAmount") val dueBalanceAmount: Double?,
    @ColumnInfo(name = "dueBalanceDate") val dueBalanceDate: String?,
    @ColumnInfo(name = "institutionEntityKey") val institutionEntityKey: String,
    @ColumnInfo(name = "institutionName") val institutionName: String, // "三井住友銀行"
    @ColumnInfo(name = "institutionAccountName") val institutionAccountName: String, // bank / account name
    @ColumnInfo(name = "institutionAccountNumber") val institutionAccountNumber: String?, // actual account number
    @ColumnInfo(name = "branchName") val branchName: String?,
    @ColumnInfo(name = "createdAt") val createdAt: String,
)
