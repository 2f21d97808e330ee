/*
 * Reducer that sets dialogContent to the given case; the change it makes matches that of
 * MailAddressChangeDialogStateReducer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class SetDialogContentStateReducer(
    private val dialogContent: DialogContentCase
) : (MailAddressConfirmViewModel.State) -> MailAddressConfirmViewModel.State {
    override fun invoke(
        state: MailAddressConfirmViewModel.State
    ): MailAddressConfirmViewModel.State = state.copy(dialogContent = dialogContent)
}
