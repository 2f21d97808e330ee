/*
 * Property reference that reads isAddHomeLoan from a SessionViewModel.State value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal val isAddHomeLoan = SessionViewModel.State::isAddHomeLoan
