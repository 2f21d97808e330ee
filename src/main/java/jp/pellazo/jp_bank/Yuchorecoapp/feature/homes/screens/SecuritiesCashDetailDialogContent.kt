/*
 * Returns the dialog content case held in the securities cash detail view model state, which may
 * be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal object SecuritiesCashDetailDialogContent {
    fun get(state: SecurityCashDetailsViewModel.State): DialogContentCase? {
        return state.dialogContent
    }
}
