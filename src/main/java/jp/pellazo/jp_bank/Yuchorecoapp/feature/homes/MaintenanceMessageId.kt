/*
 * Property reference that reads remoteConfigMessageId from SessionViewModel.State, under another
 * name.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal val maintenanceMessageId = SessionViewModel.State::remoteConfigMessageId
