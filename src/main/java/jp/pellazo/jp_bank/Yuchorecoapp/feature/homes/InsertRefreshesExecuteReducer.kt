/*
 * Stores the Async status of the insert in insertRefreshAccountGroupsTable, so each new status
 * replaces the previous one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async

object InsertRefreshesExecuteReducer : (HomeViewModel.State, Async<Boolean>) -> HomeViewModel.State {
    override fun invoke(state: HomeViewModel.State, async: Async<Boolean>): HomeViewModel.State {
        return state.copy(
            insertRefreshAccountGroupsTable = async
        )
    }
}
