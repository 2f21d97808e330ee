package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

// Selects whether an authentication is in progress from the session state.
internal val SessionMtAuthorizationProperty = SessionViewModel.State::isMtAuthenticationOnGoing
