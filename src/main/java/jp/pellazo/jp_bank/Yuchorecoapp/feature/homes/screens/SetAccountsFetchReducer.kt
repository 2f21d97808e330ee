/*
 * Reducer that stores the received Async<Unit> in the state's accounts field, so that field holds
 * a status rather than account data.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

private object SetAccountsFetchReducer :
    (BankDetailsViewModel.State, Async<Unit>) -> BankDetailsViewModel.State {
    override fun invoke(
        currentState: BankDetailsViewModel.State,
        result: Async<Unit>
    ) = currentState.copy(
        accounts = result
    )
}
