package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

// Selects the user from the add-link screen state.
internal val AddMtLinkUserProperty = AddMtlinkViewModel.State::user
