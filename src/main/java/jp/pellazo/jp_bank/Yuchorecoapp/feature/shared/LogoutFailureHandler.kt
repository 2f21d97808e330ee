/*
 * Handles a failed logout call. It first clears the view model's pending logout job. Unless the
 * session was force-cleared, it then turns the failure into a dialog case and either raises the
 * force-logout event or shows that message.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class LogoutFailureHandler(
    private val viewModel: SessionViewModel,
    private val forceClearSession: Boolean,
    private val fromLogout: Boolean,
) : suspend (UsecaseResult.Failure) -> Unit {
    override suspend fun invoke(failure: UsecaseResult.Failure) {
        viewModel.logoutJob = null
        // A forced clear shows nothing on failure; only the job is cleared.
        if (forceClearSession) return
        when (val errorMessage: DialogContentCase = failure.findErrorMessage(fromLogout = fromLogout)) {
            DialogContentCase.ForceLogOut -> viewModel.setState(state = ForceLogoutState)
            else -> viewModel.setState(state = MessageState(errorMessage))
        }
    }
}
