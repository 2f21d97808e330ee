/*
 * Builds a callback that sends a FinancialSummary's transactionId to readTransaction on the
 * captured view model instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal fun ReadTransactionAction(byCategoryDetailViewModel: ByCategoryDetailViewModel): (FinancialSummary) -> Unit {
    return { it: FinancialSummary ->
        byCategoryDetailViewModel.readTransaction(it.transactionId)
    }
}
