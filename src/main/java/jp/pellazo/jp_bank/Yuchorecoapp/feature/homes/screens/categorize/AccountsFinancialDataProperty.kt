/*
 * Exposes a property reference to the accountsFinancialData field of AssetDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel

internal val accountsFinancialDataProperty =
    AssetDetailsViewModel.State::accountsFinancialData
