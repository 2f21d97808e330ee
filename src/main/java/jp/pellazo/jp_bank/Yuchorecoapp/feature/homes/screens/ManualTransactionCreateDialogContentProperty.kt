package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Getter for the dialog to show, if any.
 */
val ManualTransactionCreateDialogContentProperty = ManualTransactionCreateViewModel.State::dialogContent
