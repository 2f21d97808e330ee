/*
 * Turns marking a maintenance message as read into a no-argument callback that reports the message
 * id to the supplied ifRead function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessage

internal class MaintenanceMessageReadAction(private val message: MaintenanceMessage, private val ifRead: (String) -> Unit) : () -> Unit {
    /**
     * Invoking the object does the same as calling markRead, so it can be passed wherever a () ->
     * Unit is expected.
     */
    override fun invoke() {
        markRead()
    }

    fun markRead() {
        // A null message id skips ifRead entirely, so nothing is reported.
        message.id?.let(ifRead)
    }
}
