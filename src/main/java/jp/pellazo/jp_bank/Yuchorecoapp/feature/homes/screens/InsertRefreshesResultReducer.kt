/*
 * A reducer that stores the Async Boolean result of inserting refreshes in
 * SecurityCashDetailsViewModel.State, leaving other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

private object InsertRefreshesResultReducer :
    (SecurityCashDetailsViewModel.State, Async<Boolean>) -> SecurityCashDetailsViewModel.State {
    override fun invoke(
        state: SecurityCashDetailsViewModel.State,
        it: Async<Boolean>
    ) = state.copy(insertRefreshesAsync = it)
}
