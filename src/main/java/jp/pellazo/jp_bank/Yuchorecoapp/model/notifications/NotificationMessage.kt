/*
 * Carries one notification's texts, category and date; every field may be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class NotificationMessage(
    val subtitle: String?,
    val id: String?,
    val body: String?,
    val title: String?,
    val category: String?,
    val date: String?
)
