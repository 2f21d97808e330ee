/*
 * A flow collector for the point details view model. Every emitted list of financial summaries,
 * empty ones included, is stored and then flagged as an update.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.flow.FlowCollector

class PointFinancialSummariesCollector(
    private val viewModel: PointDetailsViewModel
) : FlowCollector<List<FinancialSummaryList>> {
    override suspend fun emit(value: List<FinancialSummaryList>) {
        viewModel.setFinancialSummaryList(value)
        // The update flag is set after the list is stored, so anything that reacts to the flag
        // already sees the new list.
        viewModel.setIsUpdate(true)
    }
}
