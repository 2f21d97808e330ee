/*
 * Reducer that stores the given Async<Unit> in the state's result field and copies every other
 * field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State

private object PointDetailsViewModelAccountsFinancialDataSetResult : (PointDetailsViewModel.State, Async<Unit>) -> PointDetailsViewModel.State {
    override fun invoke(state: State, it: Async<Unit>) = state.copy(result = it)
}
