/*
 * Returns the nullable dialog content case stored in the bank details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal object DialogContentSelector : (BankDetailsViewModel.State) -> DialogContentCase? {
    override fun invoke(it: BankDetailsViewModel.State): DialogContentCase? =
        it.dialogContent
}
