package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Only mtEmail, mtUid, lastRefreshSuccess and phoneNumber may be null; every other field is
 * required.
 */
data class UserEntity(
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
