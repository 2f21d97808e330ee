package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel

/**
 * Reference to the financialSummaryList property.
 */
private val financialSummaryListRef = TransactionDetailsViewModel
    .State::financialSummaryList
