/*
 * Reducer that copies the insert request's Async<Boolean> status into
 * State.insertRefreshAccountGroups, so the new status replaces the previous value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import kotlin.jvm.functions.Function2

internal object InsertRefreshesExecuteReducer : Function2<BankDetailsViewModel.State, Async<Boolean>, BankDetailsViewModel.State> {
    override fun invoke(state: BankDetailsViewModel.State, it: Async<Boolean>): BankDetailsViewModel.State {
        return state.copy(insertRefreshAccountGroups = it)
    }
}
