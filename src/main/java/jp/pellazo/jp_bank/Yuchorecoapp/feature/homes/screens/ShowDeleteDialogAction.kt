/*
 * Asks for the delete dialog by setting the view model's dialog content to
 * DeleteManualTransaction, and this call deletes nothing itself.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class ShowDeleteDialogAction(private val manualTransactionViewModel: ManualTransactionCreateViewModel) :
    () -> Unit {
    override fun invoke() {
        manualTransactionViewModel.setDialogContent(DialogContentCase.DeleteManualTransaction)
    }
}
