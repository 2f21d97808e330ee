/*
 * Turns a failed use-case result into either a forced-logout signal or an error dialog on the view
 * model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class FetchUserFailureHandler(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val message = findErrorMessage(failure)
        // A ForceLogOut message only notifies the unauthorized observer and returns early, so no
        // dialog content is set in that case.
        if (message == DialogContentCase.ForceLogOut) {
            model.unauthorizedObserver.post()
            return
        }
        model.applyState { copy(dialogContent = message) }
    }
}
