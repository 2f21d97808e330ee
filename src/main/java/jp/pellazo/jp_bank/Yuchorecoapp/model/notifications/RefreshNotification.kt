/*
 * Stateless singleton Notification whose type getter always returns NotificationType.Refresh.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

object RefreshNotification : Notification {
    override val type: NotificationType
        get() = NotificationType.Refresh
}
