package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Maps a fetch-user failure to a dialog case. A forced logout posts to unauthorizedObserver and
 * shows no dialog. Every other case is set into state as the dialog message.
 */
internal suspend fun MailAddressConfirmViewModel.onFetchUserFailure(failure: UsecaseResult.Failure) {
    val dcc = failure.findErrorMessage()
    if (dcc == DialogContentCase.ForceLogOut) {
        unauthorizedObserver.post()
    } else {
        setState(MailAddressConfirmSetDialogMessageReducer(dcc))
    }
}
