package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * Reference to the description property in session state.
 */
private val descriptionFromSessionRef = SessionViewModel.State::description
