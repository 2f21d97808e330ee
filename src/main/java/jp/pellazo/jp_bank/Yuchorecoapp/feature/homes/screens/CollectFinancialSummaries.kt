/*
 * Suspends while collecting getFinancialSummaries, handing each emission to
 * FinancialSummariesCollector for this view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal suspend fun BankDetailsViewModel.collectFinancialSummaries() {
    getFinancialSummaries().collect(FinancialSummariesCollector(this))
}
