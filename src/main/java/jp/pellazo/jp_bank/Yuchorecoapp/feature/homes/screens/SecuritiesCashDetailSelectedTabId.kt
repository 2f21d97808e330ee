/*
 * Holds a property reference that reads selectedTabId from SessionViewModel.State rather than the
 * details state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

private val securitiesCashDetailSelectedTabId = SessionViewModel.State::selectedTabId
