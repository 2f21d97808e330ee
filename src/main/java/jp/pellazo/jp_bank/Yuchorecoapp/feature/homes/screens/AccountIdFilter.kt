/*
 * Predicate that accepts a FinancialSummary only when its accountId equals the given id; a null id
 * matches only null accountIds.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

class AccountIdFilter(private val accountId: String?) : (FinancialSummary) -> Boolean {
    override fun invoke(financialSummary: FinancialSummary): Boolean {
       return financialSummary.accountId == accountId
    }
}
