/*
 * Holds a property reference that reads financialSummaryList from a
 * SecurityCashDetailsViewModel.State instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private val securitiesCashDetailFinancialSummaryList = SecurityCashDetailsViewModel.State::financialSummaryList
