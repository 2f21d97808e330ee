/*
 * Pairs an optional NotificationMessage with an optional type string; either may be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class NotificationAttributes(val attributes: NotificationMessage?, val type: String?)
