/*
 * Handles a failed user sync by turning the failure into a DialogContentCase with
 * findErrorMessage, then either signalling a forced logout or showing that case as dialog content.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class FetchUserFailureHandler(private val viewModel: ByMonthCategoryViewModel) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val message = failure.findErrorMessage()

        // ForceLogOut goes to unauthorizedObserver instead, and the return keeps it out of
        // dialogContent.
        if (message == DialogContentCase.ForceLogOut) {
            viewModel.unauthorizedObserver.post()
            return
        }
        viewModel.applyState(DialogContentReducer(message))
    }
}
