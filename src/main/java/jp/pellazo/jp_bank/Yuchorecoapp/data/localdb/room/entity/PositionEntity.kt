/*
 * Room entity for the positions table, keyed by the String id rather than by the Long
 * mtPositionId.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * accountId is stored in the column parent_id, so queries must use that name.
 */
@Entity(tableName = "positions")
data class PositionEntity(
    @PrimaryKey
    val id: String,
    val mtPositionId: Long,
    @ColumnInfo(name = "parent_id") val accountId: String,
    val date: String,
    val value: Double,
    val currency: String,
    val name: String,
    val createdAt: String
)
