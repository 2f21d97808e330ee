/*
 * Maps one row of the Room users table, keyed by a string id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The nullable fields may be stored as SQL NULL, while email, confirmed, mtConnection and
 * createdAt must always have a value.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey
    val id: String,
    val email: String,
    val confirmed: Boolean,
    val mtConnection: String,
    val mtEmail: String?,
    val mtUid: String?,
    val lastRefreshSuccess: String?,
    val phoneNumber: String?,
    val createdAt: String
)
