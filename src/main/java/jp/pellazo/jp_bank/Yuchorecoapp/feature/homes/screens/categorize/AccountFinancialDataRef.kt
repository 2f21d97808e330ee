/*
 * Holds a private property reference to accountsFinancialData on
 * TransactionDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel

private val accountFinancialDataRef = TransactionDetailsViewModel.State::
accountsFinancialData
