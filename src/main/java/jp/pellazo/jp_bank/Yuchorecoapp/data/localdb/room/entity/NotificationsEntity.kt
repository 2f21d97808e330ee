package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Every field is non-null, so each notification must carry a subtitle and category, even if empty.
 */
data class NotificationsEntity(
    val id: String,
    val body: String,
    val title: String,
    val date: String,
    val subtitle: String,
    val category: String
)
