/*
 * Room entity for the refreshes_account_groups table, whose single Int column parent_id is the
 * primary key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "refreshes_account_groups")
data class RefreshesAccountGroupsEntity(
    @PrimaryKey
    @ColumnInfo(name = "parent_id") val accountGroups: Int
)
