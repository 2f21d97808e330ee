/*
 * Marks a tapped transaction as read by passing only its transactionId to the view model's
 * readTransaction; the rest of the summary is ignored.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class CreditDetailReadTransaction(private val creditCardDetailsViewModel: CreditCardDetailsViewModel) :
    (FinancialSummary) -> Unit {
    override fun invoke(it: FinancialSummary) {
        creditCardDetailsViewModel.readTransaction(it.transactionId)
    }
}
