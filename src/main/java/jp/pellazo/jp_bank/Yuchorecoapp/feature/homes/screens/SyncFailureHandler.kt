/*
 * Maps a use-case failure to a DialogContentCase through findErrorMessage. ForceLogOut posts to
 * unauthorizedObserver instead of showing a dialog, and any other case becomes dialogContent
 * through SetDialogMessageReducer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

private class SyncFailureHandler(private val model: BankDetailsViewModel) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val dcc = failure.findErrorMessage()
        if (dcc == DialogContentCase.ForceLogOut) model.unauthorizedObserver.post()
        else model.setState(SetDialogMessageReducer(dcc))
    }
}
