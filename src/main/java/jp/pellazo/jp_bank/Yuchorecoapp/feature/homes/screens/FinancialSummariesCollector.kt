/*
 * Flow collector that copies each emitted list of financial summary lists into the view model and
 * marks it updated.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.flow.FlowCollector

internal class FinancialSummariesCollector(private val viewModel: BankDetailsViewModel) : FlowCollector<List<FinancialSummaryList>> {
    override suspend fun emit(value: List<FinancialSummaryList>) {
        viewModel.financialSummaryList = value
        // Set to true on every emission, even an empty list; this collector never sets it back to
        // false.
        viewModel.isUpdate = true
    }

}
