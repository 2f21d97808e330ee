/*
 * A stateless reducer for the credit card details view model. Applied to a state that has no
 * guidance, it returns an equal copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Drops the current guidance from a copy of the state; nothing else changes.
 */
internal object CreditCardClearGuidanceReducer : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {
    override fun invoke(
        state: CreditCardDetailsViewModel.State
    ) = state.copy(guidance = null)
}
