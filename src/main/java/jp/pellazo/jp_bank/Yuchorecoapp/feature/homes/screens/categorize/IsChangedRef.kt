package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel

/**
 * Reference to the isChanged property.
 */
private val isChangedRef = TransactionDetailsViewModel.State::isChanged
