/*
 * Click handler for a FinancialSummary. It asks the captured ByMonthDetailViewModel to read that
 * summary's transaction by its transactionId.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class ReadTransactionClick(private val byMonthDetailViewModel: ByMonthDetailViewModel) :
    Function1<FinancialSummary, Unit> {
    override fun invoke(it: FinancialSummary) {
        byMonthDetailViewModel.readTransaction(it.transactionId)
    }
}
