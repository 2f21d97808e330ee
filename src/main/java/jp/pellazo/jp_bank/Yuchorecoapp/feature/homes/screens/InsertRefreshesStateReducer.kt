/*
 * Records the Async<Boolean> outcome of inserting refresh groups in the state's insertRefreshes
 * field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

internal object InsertRefreshesStateReducer : (CreditCardDetailsViewModel.State, Async<Boolean>) -> CreditCardDetailsViewModel.State {

    /**
     * Returns a new copy with that field set, and the passed-in state is left untouched.
     */
    override operator fun invoke(state: CreditCardDetailsViewModel.State, result: Async<Boolean>): CreditCardDetailsViewModel.State {
        return state.copy(insertRefreshes = result)
    }
}
