/*
 * Sets financialSummariesByMonth to a new empty list, not null, in a copy of the state; other
 * fields are kept.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State

object ClearFinancialSummariesByMonthReducer : (State) -> State {
    override fun invoke(state: State): State = state.copy(financialSummariesByMonth = ArrayList())
}
