/*
 * A reducer that stores the Async status of the combined accounts-and-financials load in
 * SecurityCashDetailsViewModel.State, leaving other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

import kotlin.Unit

private object AccountsFinancialLoadingReducer :
    (SecurityCashDetailsViewModel.State, Async<Unit>) -> SecurityCashDetailsViewModel.State {
    override fun invoke(
        state: SecurityCashDetailsViewModel.State,
        it: Async<Unit>
    ) = state.copy(getAllAccountsAndFinancialsAsync = it)
}
