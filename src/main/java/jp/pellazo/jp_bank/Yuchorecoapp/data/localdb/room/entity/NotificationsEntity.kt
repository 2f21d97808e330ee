/*
 * Room entity for the notifications table, keyed by id, whose six columns are all non-null
 * Strings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationsEntity(
    @PrimaryKey
    val id: String,
    val body: String,
    val title: String,
    val date: String,
    val subtitle: String,
    val category: String
)
