/*
 * Pairs one setting type with the enabled state to apply to it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class NotificationSettingsRequestData(
    val notificationType: NotificationSettingsType,
    val enabled: Boolean
)
