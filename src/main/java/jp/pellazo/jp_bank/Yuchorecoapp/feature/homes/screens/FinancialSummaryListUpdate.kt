/*
 * Reducer that returns a copy of the State with financialSummaryList replaced by the list given at
 * construction; other fields are kept.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

internal class FinancialSummaryListUpdate(
    private val financialSummaryList:List<FinancialSummaryList>
): (State) -> State {
    override fun invoke(state: State): State =
        state.copy(financialSummaryList = financialSummaryList)
}
