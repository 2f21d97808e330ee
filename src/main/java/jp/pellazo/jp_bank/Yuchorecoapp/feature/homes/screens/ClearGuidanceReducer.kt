/*
 * Reducer that returns a copy of the screen state with guidance set to null and all else
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object ClearGuidanceReducer :
    (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(currentState: BankDetailsViewModel.State) =
        currentState.copy(guidance = null)
}
