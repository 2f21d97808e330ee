/*
 * Reducer that puts the given DialogContentCase into the state's dialogContent field, leaving
 * every other field as it was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class MailAddressChangeDialogStateReducer(private val message: DialogContentCase) :
    (MailAddressConfirmViewModel.State) -> MailAddressConfirmViewModel.State {
    override fun invoke(
        state: MailAddressConfirmViewModel.State
    ): MailAddressConfirmViewModel.State = state.copy(dialogContent = message)
}
