/*
 * Delete callback that opens the manual-account delete dialog through the view model, then marks
 * the session as having no pending manual change.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal class DeleteAction(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel,
    private val sessionViewModel: SessionViewModel
) : Function0<Unit> {
    override fun invoke() {
        manualAccountDetailViewModel.setDialogContent(DialogContentCase.DeleteManualAccount)
        // The flag is cleared when the dialog opens, not when a deletion is confirmed.
        sessionViewModel.setManualChanged(false)
    }
}
