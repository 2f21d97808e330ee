/*
 * Reducer that stores the Async status of the financial summaries request in the screen State,
 * leaving other fields unchanged through copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import kotlin.jvm.functions.Function2

internal object FinancialSummariesExecuteReducer : Function2<BankDetailsViewModel.State, Async<Unit>, BankDetailsViewModel.State> {
    override fun invoke(state: BankDetailsViewModel.State, it: Async<Unit>): BankDetailsViewModel.State {
        return state.copy(getFinancialSummaries = it)
    }
}
