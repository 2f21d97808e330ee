package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * Reference to the isReset property in session state.
 */
private val isResetRef = SessionViewModel.State::isReset
