/*
 * Flattens the state's summary groups into one list, keeping both the group order and each group's
 * own order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal object FinancialSummaryListSelector : (BankDetailsViewModel.State) -> List<FinancialSummary> {
    override fun invoke(it: BankDetailsViewModel.State): List<FinancialSummary> =
        it.financialSummaryList.flatMap { summaryList -> summaryList.allSummaries }
}
