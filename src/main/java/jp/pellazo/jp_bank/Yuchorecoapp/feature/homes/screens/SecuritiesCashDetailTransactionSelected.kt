/*
 * Callback used when a financial summary is picked; it asks the view model to read the transaction
 * with that summary's transactionId.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class SecuritiesCashDetailTransactionSelected(
    private val securityCashDetailsViewModel: SecurityCashDetailsViewModel
) : (FinancialSummary) -> Unit {
    override fun invoke(it: FinancialSummary) {
        securityCashDetailsViewModel.readTransaction(it.transactionId)
    }
}
