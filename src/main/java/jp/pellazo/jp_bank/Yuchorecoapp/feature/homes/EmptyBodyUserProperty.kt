package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

// Selects the user from the add-link screen state for the empty body.
internal val EmptyBodyUserProperty = AddMtlinkViewModel.State::user
