/*
 * Marks one transaction as read in the view model, using the transaction id of the summary it is
 * invoked with.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class BankDetailTransactionReadAction(
    private val bankDetailsViewModel: BankDetailsViewModel,
) : (FinancialSummary) -> Unit {
    override fun invoke(it: FinancialSummary) {
        bankDetailsViewModel.readTransaction(it.transactionId)
    }
}
