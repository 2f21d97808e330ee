/*
 * Puts the list given at construction into financialSummariesByMonth of a copy of the state;
 * ClearFinancialSummariesByMonthReducer sets an empty list instead.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

class FinancialSummariesByMonthReducer(
    private val summaries: List<FinancialSummaryList>
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(financialSummariesByMonth = summaries)
}
