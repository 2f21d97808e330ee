package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.TransactionDetailsViewModel

/**
 * Reference to the categoriesData property.
 */
private val categoriesDataRef = TransactionDetailsViewModel.State::categoriesData
