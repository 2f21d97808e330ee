/*
 * Exposes a property reference to the refreshes field of AssetDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel

internal val refreshesProperty =
    AssetDetailsViewModel.State::refreshes
