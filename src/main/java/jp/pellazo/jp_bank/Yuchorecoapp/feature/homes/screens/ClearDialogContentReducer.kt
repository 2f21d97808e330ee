/*
 * Reducer that returns a copy of the screen state with dialogContent set to null and every other
 * field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object ClearDialogContentReducer :
    (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(currentState: BankDetailsViewModel.State) =
        currentState.copy(
            dialogContent = null
        )
}
