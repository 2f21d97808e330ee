/*
 * Confirm handler that runs the caller's action, then closes the dialog by passing false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

internal class ErrorDialogConfirmAction(
    private val onConfirm: () -> Unit,
    private val setOpenDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        setOpenDialog(false)
    }
}
