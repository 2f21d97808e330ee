/*
 * Forwards a tapped summary's transaction id to the view model's readTransaction, so callers can
 * pass this object as a one-argument handler.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class DigitalDetailReadTransaction(
    private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel,
) {
    operator fun invoke(it: FinancialSummary) {
        digitalMoneyDetailsViewModel.readTransaction(transactionId = it.transactionId)
    }
}
