/*
 * Gives the two kinds a Notification reports through its type property.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

enum class NotificationType {
    Refresh,
    Notification
}
