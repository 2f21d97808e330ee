/*
 * Turns a failed mail-address change into a user-facing outcome: the failure is mapped through
 * findErrorMessage to a dialog case, which is either shown or escalated to a logout.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class MailAddressChangeFailureHandler(
    private val viewModel: MailAddressConfirmViewModel
) : suspend (UsecaseResult.Failure) -> Unit {
    override suspend fun invoke(failure: UsecaseResult.Failure) {
        findErrorMessage(failure).let {
            // ForceLogOut is not shown as a dialog; unauthorizedObserver.post() is called instead
            // and the state is not changed.
            if (it == DialogContentCase.ForceLogOut) viewModel.unauthorizedObserver.post()
            else viewModel.setState(
                MailAddressChangeDialogStateReducer(message = it)
            )
        }
    }
}
