/*
 * Property reference that reads entityKey from the shared SessionViewModel.State, not from the
 * screen's own state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

val SelectedCategoryEntityKeyProperty = SessionViewModel.State::entityKey
