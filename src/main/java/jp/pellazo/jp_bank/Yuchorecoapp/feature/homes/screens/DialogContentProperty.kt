/*
 * Selector that reads the dialog content out of the view-model state and returns null whenever the
 * state holds none.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

private object DialogContentProperty : (MailAddressChangeViewModel.State) -> DialogContentCase? {
    override fun invoke(state: MailAddressChangeViewModel.State): DialogContentCase? {
        return state.dialogContent
    }
}
