package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

// Selects the dialog content from the add-link screen state.
internal val DialogContentProperty = AddMtlinkViewModel.State::dialogContent
