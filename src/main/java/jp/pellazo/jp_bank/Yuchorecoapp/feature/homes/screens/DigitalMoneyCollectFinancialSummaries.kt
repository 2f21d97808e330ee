/*
 * Suspends while every list from getFinancialSummaries goes to FinancialSummariesFlowCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal suspend fun DigitalMoneyDetailsViewModel.collectFinancialSummaries() {
  getFinancialSummaries().collect(FinancialSummariesFlowCollector(this))
}
