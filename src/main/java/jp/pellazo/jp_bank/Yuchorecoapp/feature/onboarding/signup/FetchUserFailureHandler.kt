/*
 * Turns a failed use-case result into a UI effect. A forced logout is posted to the view model's
 * unauthorized observer. Any other error case becomes the screen's dialog content.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

private class FetchUserFailureHandler(private val model: SendEmailViewModel) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val dcc =
            failure.findErrorMessage()

        // forceLogout のときは DialogContent を表示しない
        if (dcc == DialogContentCase.ForceLogOut) {
            model.unauthorizedObserver.post()
            return
        }

        // Only non-logout cases reach this line, so ForceLogOut is never written into
        // dialogContent.
        model.setState(DialogContentReducer(dcc))
    }
}
