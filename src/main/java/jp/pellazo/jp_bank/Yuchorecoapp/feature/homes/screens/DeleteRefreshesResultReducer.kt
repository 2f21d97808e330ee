/*
 * Reducer that stores the Async<Boolean> it receives in deleteRefreshesResult and keeps the other
 * state fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

private object DeleteRefreshesResultReducer :
    (BankDetailsViewModel.State, Async<Boolean>) -> BankDetailsViewModel.State {
    override fun invoke(
        currentState: BankDetailsViewModel.State,
        result: Async<Boolean>
    ) = currentState.copy(
        deleteRefreshesResult = result
    )
}
