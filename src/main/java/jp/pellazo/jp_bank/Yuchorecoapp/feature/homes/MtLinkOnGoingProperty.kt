package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

// Selects whether a link is in progress from the add-link screen state.
internal val MtLinkOnGoingProperty = AddMtlinkViewModel.State::isMtLinkOnGoing
