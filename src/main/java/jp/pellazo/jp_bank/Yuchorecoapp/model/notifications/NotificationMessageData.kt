/*
 * Holds the same nullable fields as NotificationMessage, but without a date.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class NotificationMessageData(
    val subtitle: String?,
    val id: String?,
    val body: String?,
    val title: String?,
    val category: String?
)
