/*
 * Requires each implementer, such as BannerNotification, to expose a NotificationType.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

interface Notification {
    val type: NotificationType
}
