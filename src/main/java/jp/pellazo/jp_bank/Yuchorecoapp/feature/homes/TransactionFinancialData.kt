/*
 * Property reference that reads transactionsData from HomeViewModel.State, under another name.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

internal val transactionFinancialData = HomeViewModel.State::transactionsData
