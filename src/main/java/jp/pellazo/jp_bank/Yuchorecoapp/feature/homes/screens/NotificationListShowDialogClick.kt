/*
 * Click handler that calls loadShowDialog(true) each time it is invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class NotificationListShowDialogClick(private val loadShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = loadShowDialog(true)
}
