/*
 * Records the Async status of the refresh account groups fetch in getRefreshesAccountGroupsTable
 * and leaves other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async

object RefreshesExecuteReducer : (HomeViewModel.State, Async<Unit>) -> HomeViewModel.State {
    override fun invoke(state: HomeViewModel.State, async: Async<Unit>): HomeViewModel.State {
        return state.copy(getRefreshesAccountGroupsTable = async)
    }
}
