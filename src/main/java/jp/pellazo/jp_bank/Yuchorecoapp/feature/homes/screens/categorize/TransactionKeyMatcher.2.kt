/*
 * Predicate over FinancialSummaryList entries. It returns true only when an entry's key equals
 * transactionKey by exact, case-sensitive String equality.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

internal class TransactionKeyMatcher(private val transactionKey: String) :
    Function1<FinancialSummaryList, Boolean> {
    override fun invoke(
        it: FinancialSummaryList
    ): Boolean = it.key == transactionKey
}
