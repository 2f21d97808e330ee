/*
 * Turns a failed use-case result into a dialog case. A forced logout notifies the view model's
 * unauthorized observer, and any other case is stored as the error dialog through
 * SetErrorMessageReducer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class FetchUserFailureSuspend(private val viewModel: DigitalMoneyDetailsViewModel) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val dcc = findErrorMessage(failure)
        // Returning here leaves the state's dialog untouched on forced logout.
        if (dcc == DialogContentCase.ForceLogOut) {
            viewModel.unauthorizedObserver.post()
            return
        }
        viewModel.setState(
            SetErrorMessageReducer(
                message = dcc
            )
        )
    }

}
