/*
 * Room entity for the refreshes table, keyed by id; only status and createdAt are required, and
 * every other column is nullable.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "refreshes")
data class RefreshesEntity(
    @PrimaryKey
    val id: String,
    val status: String,
    val errorInfo: String?,
    val accountGroups: Int?,
    val mtAccountGroupId: Int?,
    val mtAccountStatus: String?,
    val mtAccountErrorInfo: String?,
    val deletedAccount: String?,
    val lastAggregatedSuccess: String?,
    val createdAt: String,
    val finishedAt: String?
)
