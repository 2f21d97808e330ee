/*
 * Handles a failed notification-setting update by mapping the failure to a dialog case with
 * findErrorMessage, then either notifying the unauthorized observer or showing that case as the
 * dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class HomeViewModelEnableNotificationSetFailure(private val model: HomeViewModel) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val message = findErrorMessage(failure)
        // ForceLogOut is never shown as a dialog; it goes to unauthorizedObserver, and
        // dialogContent keeps its current value.
        if (message == DialogContentCase.ForceLogOut) {
            model.unauthorizedObserver.post()
        } else {
            model.applyState { copy(dialogContent = message) }
        }
    }
}
