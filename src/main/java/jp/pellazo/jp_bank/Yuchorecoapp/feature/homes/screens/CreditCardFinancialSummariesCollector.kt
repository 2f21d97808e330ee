/*
 * A flow collector that feeds the credit card details view model. Each list the flow emits goes to
 * setFinancialSummaryList and then to setIsUpdate(true), in that order. It keeps no state of its
 * own; every value goes to the view model it was built with.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted list of financial summaries into the view model.
 */
internal class CreditCardFinancialSummariesCollector(
    private val viewModel : CreditCardDetailsViewModel
) : FlowCollector<List<FinancialSummaryList>> {
    override suspend fun emit(value: List<FinancialSummaryList>) {
        // Summaries are stored before the update flag is set, so observers of the flag see the new
        // list.
        viewModel.setFinancialSummaryList (
            financialSummaryData = value
        )
        // Set on every emission, including an empty list.
        viewModel.setIsUpdate(true)
    }
}
