/*
 * A predicate that keeps only the financial summaries whose accountId equals the account given at
 * construction, compared by string content.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

class FilterFinancialSummariesByAccount(private val accountId: String) :
    (FinancialSummary) -> Boolean {
    override fun invoke(financialSummary: FinancialSummary): Boolean {
        return financialSummary.accountId == accountId
    }
}
