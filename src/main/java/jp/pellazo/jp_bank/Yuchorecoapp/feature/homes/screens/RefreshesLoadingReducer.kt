/*
 * A reducer that records the Async progress of loading refreshes in
 * SecurityCashDetailsViewModel.State, with every other field copied unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

import kotlin.Unit

private object RefreshesLoadingReducer :
    (SecurityCashDetailsViewModel.State, Async<Unit>) -> SecurityCashDetailsViewModel.State {
    override fun invoke(
        state: SecurityCashDetailsViewModel.State,
        it: Async<Unit>
    ) = state.copy(getRefreshesAsync = it)
}
