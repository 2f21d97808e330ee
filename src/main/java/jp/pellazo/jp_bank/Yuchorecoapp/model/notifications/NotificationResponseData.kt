/*
 * Holds one notification setting: a non-null id, type, displayNameJa and enabled flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

data class NotificationResponseData(
    val id: String,
    val type: String,
    val notificationType: NotificationSettingsType,
    val displayNameJa: String,
    val enabled: Boolean
)
