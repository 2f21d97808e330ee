/*
 * Selector function object that returns the manual financial summary lists held in the manual
 * transaction detail state, computing nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

internal object ManualFinancialSummariesSelector : (ManualTransactionDetailViewModel.State) -> List<FinancialSummaryList> {
    override fun invoke(state: ManualTransactionDetailViewModel.State): List<FinancialSummaryList> =
        state.manualFinancialSummaries
}
