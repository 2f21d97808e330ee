/*
 * Maps a use-case failure to a dialog case through findErrorMessage and either reports it to
 * unauthorizedObserver or stores it in state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

suspend fun MailAddressConfirmViewModel.updateMailAddressChangeFailure( failure: UsecaseResult.Failure ) {
  when (val err = failure.findErrorMessage()) {
    // ForceLogOut posts to unauthorizedObserver and skips setState, so updateMailAddressChange
    // keeps its previous value; any other case is stored there.
    DialogContentCase.ForceLogOut -> unauthorizedObserver.post()
    else -> setState { copy(updateMailAddressChange = err) }
  }
}
