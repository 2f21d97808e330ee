/*
 * A stateless object that can be passed wherever a State-to-State function is expected. It only
 * nulls errorDialogContent, so applying it twice gives the same result as applying it once.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Clearing the error dialog returns a copy of the state; all other fields are kept unchanged.
 */
internal object CreditCardClearDialogContentReducer : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {
    override fun invoke(
        state: CreditCardDetailsViewModel.State
    ) = state.copy(errorDialogContent = null)
}
