/*
 * Holds a notification's category and display text, and fixes its type to
 * NotificationType.Notification for every instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class BannerNotification(
    val id: String,
    val category: NotificationCategory,
    val title: String,
    val date: String,
    val subtitle: String,
    val body: String,
) : Notification {

    override val type: NotificationType = NotificationType.Notification
}
