package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

// Selects whether the add-link screen state has transactions.
internal val HasTransactionProperty = AddMtlinkViewModel.State::hasTransaction
