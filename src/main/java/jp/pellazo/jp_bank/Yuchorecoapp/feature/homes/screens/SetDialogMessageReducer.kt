/*
 * Reducer bound to one DialogContentCase when it is built; each call returns a state copy whose
 * dialogContent is that case.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

private class SetDialogMessageReducer(private val message: DialogContentCase) :
    (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(currentState: BankDetailsViewModel.State) =
        currentState.copy(dialogContent = message)
}
