/*
 * Reducer that puts the refresh-loading Async<Unit> into State.getRefreshesAccountGroups, copying
 * State so all other fields stay as they were.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import kotlin.jvm.functions.Function2

internal object RefreshesExecuteReducer : Function2<BankDetailsViewModel.State, Async<Unit>, BankDetailsViewModel.State> {
    override fun invoke(state: BankDetailsViewModel.State, it: Async<Unit>): BankDetailsViewModel.State {
        return state.copy(getRefreshesAccountGroups = it)
    }
}
