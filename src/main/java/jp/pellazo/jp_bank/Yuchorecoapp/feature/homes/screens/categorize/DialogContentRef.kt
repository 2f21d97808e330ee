package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel

/**
 * Reference to the dialogContent property.
 */
private val dialogContentRef = TransactionDetailsViewModel.State::dialogContent
