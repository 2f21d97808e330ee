/*
 * Handles a successful logout. It drops the pending logout job, resets the view model's state and
 * stored session values, may raise the force-logout event, and calls onSuccess last.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

class LogoutSuccessHandler(
    private val viewModel: SessionViewModel,
    private val shouldSendForceLogoutEvent: Boolean,
    private val onSuccess: () -> Unit
) : suspend (UsecaseResult.Success<Unit>) -> Unit {
    override suspend fun invoke(success: UsecaseResult.Success<Unit>) {
        viewModel.logoutJob = null
        viewModel.clearState()
        viewModel.storeAddHomeLoan(true)
        viewModel.storePinCode(PinCode.Empty)
        viewModel.storeWipScreen(WipScreen.NONE)
        // Set after clearState, so the event is raised on the reset state.
        if (shouldSendForceLogoutEvent) {
            viewModel.setState(state = ClearForceLogoutState)
        }
        onSuccess()
    }
}
