/*
 * Suspends while collecting getFinancialSummaries() into a collector bound to this view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private suspend fun SecurityCashDetailsViewModel.loadFinancialSummaries() {
    getFinancialSummaries().collect(SecurityCashFinancialSummariesCollector(this))
}
