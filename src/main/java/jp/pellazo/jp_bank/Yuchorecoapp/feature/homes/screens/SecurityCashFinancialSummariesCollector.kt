/*
 * Collects financial summary lists for the security cash screen: each emission replaces the view
 * model's financialSummaryList and only then raises its update flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each emission of financial summaries and stores it on the view model.
 */
internal class SecurityCashFinancialSummariesCollector(
    private val viewModel: SecurityCashDetailsViewModel
) : FlowCollector<List<FinancialSummaryList>> {
    override suspend fun emit(value: List<FinancialSummaryList>) {
        // Stored before setIsUpdate, so code reacting to the flag finds this emission's list, not
        // the previous one.
        viewModel.financialSummaryList = value
        // Raised after every emission, including an empty list, so the screen redraws with the
        // latest summaries.
        viewModel.setIsUpdate(true)
    }
}
