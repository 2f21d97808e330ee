/*
 * Handles a failed user fetch by mapping the failure to a dialog case through findErrorMessage.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class FetchUserFailure(
    private val viewModel: SecurityCashDetailsViewModel
) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val msg = failure.findErrorMessage()
        // ForceLogOut posts to unauthorizedObserver and returns early, so no message dialog is set
        // in that case.
        if (msg == DialogContentCase.ForceLogOut) {
            viewModel.unauthorizedObserver.post()
            return
        }
        /** Set the message dialog **/
        viewModel.setState(SetMessageUpdate(msg))
    }
}
