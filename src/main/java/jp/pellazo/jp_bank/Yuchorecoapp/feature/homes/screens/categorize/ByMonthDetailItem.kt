/*
 * Pairs one FinancialSummary transaction with a category string as a single item.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

data class ByMonthDetailItem(
    val transaction: FinancialSummary,
    val categoryEntity: String
)
