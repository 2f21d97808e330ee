/*
 * Predicate for finding the FinancialSummary whose transactionId equals a given id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

/**
 * transactionId が id と一致する FinancialSummary を判定する predicate。
 */
internal class FinancialSummaryIdMatcher(private val id: String) :
    (FinancialSummary) -> Boolean {
    /**
     * Plain == equality, so the match is exact and case-sensitive.
     */
    override fun invoke(it: FinancialSummary): Boolean = it.transactionId == id
}
