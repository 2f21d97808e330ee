/*
 * Builds a predicate matching a FinancialSummaryList whose key equals transactionKey, compared as
 * strings with ==.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

internal fun TransactionKeyMatcher(transactionKey: String): (FinancialSummaryList) -> Boolean {
    return { it: FinancialSummaryList ->
        it.key == transactionKey
    }
}
