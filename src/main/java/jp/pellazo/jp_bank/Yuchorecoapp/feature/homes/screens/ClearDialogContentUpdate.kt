/*
 * Reducer that returns a copy of the prior state with messageDialogContent set to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object ClearDialogContentUpdate: (SecurityCashDetailsViewModel.State) -> SecurityCashDetailsViewModel.State {
    override fun invoke(prev: SecurityCashDetailsViewModel.State) =
        prev.copy(messageDialogContent = null)
}
