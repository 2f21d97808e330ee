/*
 * No-argument callback whose branch is fixed at construction by the isNotificationEnabled flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class NotificationToggleAction(
    private val isNotificationEnabled: Boolean,
    private val notificationSetViewModel: NotificationSetViewModel,
) : () -> Unit {
    override fun invoke() {
        // When enabled, stores the "enable" setting; when disabled, shows the InfoNewsSystem
        // dialog and stores nothing.
        if (isNotificationEnabled) {
            notificationSetViewModel.storeNotification("enable")
        } else {
            notificationSetViewModel.setDialogContent(DialogContentCase.InfoNewsSystem)
        }
    }
}
