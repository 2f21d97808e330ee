/*
 * A reducer that records the Async progress of the financial-summaries load in
 * SecurityCashDetailsViewModel.State, copying every other field as is.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

import kotlin.Unit

private object FinancialSummariesLoadedReducer :
    (SecurityCashDetailsViewModel.State, Async<Unit>) -> SecurityCashDetailsViewModel.State {
    override fun invoke(
        state: SecurityCashDetailsViewModel.State,
        it: Async<Unit>
    ) = state.copy(getFinancialSummariesAsync = it)
}
