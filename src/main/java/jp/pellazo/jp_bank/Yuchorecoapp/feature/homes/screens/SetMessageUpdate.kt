/*
 * Reducer holding one DialogContentCase; invoking it copies the prior state with
 * messageDialogContent set to that case, as FetchUserFailure uses it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class SetMessageUpdate(
    private val message: DialogContentCase
): (SecurityCashDetailsViewModel.State) -> SecurityCashDetailsViewModel.State {
    override fun invoke(prev: SecurityCashDetailsViewModel.State) = prev.copy(
        messageDialogContent = this.message
    )
}
