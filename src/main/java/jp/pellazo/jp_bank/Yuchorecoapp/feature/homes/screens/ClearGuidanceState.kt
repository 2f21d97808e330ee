/*
 * A stateless reducer that returns a copy of the details state with its guidance set to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object ClearGuidanceState : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {
    override fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        return state.copy(guidance = null)
    }
}
