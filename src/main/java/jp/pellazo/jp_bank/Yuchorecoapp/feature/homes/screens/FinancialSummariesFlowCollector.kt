/*
 * Receives each emitted financial summary list and pushes it into the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.flow.FlowCollector

internal class FinancialSummariesFlowCollector(
  private val viewModel: DigitalMoneyDetailsViewModel,
) : FlowCollector<List<FinancialSummaryList>> {
  override suspend fun emit(value: List<FinancialSummaryList>) {
    // Every emission, including an empty list, sets the list first and then sets isUpdate to true.
    viewModel.setFinancialSummaryList(value)
    viewModel.setIsUpdate(true)
  }
}
