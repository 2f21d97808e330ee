/*
 * Predicate, usable as a filter lambda, that keeps only summaries whose accountId exactly equals
 * the account given at construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import kotlin.jvm.functions.Function1

internal class FilterFinancialSummariesByAccount(val accountId: String) : Function1<FinancialSummary, Boolean> {
    override fun invoke(it: FinancialSummary): Boolean = it.accountId == accountId
}
