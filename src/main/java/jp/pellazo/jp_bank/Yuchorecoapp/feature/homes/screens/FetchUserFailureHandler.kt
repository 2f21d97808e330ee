/*
 * Maps a failed user sync to a dialog case through findErrorMessage; a force-logout case is posted
 * to the unauthorized observer instead of being shown.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class FetchUserFailureHandler(
    private val model: CreditCardDetailsViewModel
) : suspend (UsecaseResult.Failure) -> Unit {
    override suspend fun invoke(result: UsecaseResult.Failure) {
        val dialogContent = findErrorMessage(result)

        // Only ForceLogOut skips the state; every other case is stored as errorDialogContent.
        if (dialogContent == DialogContentCase.ForceLogOut) {
            model.unauthorizedObserver.post()
        } else {
            model.setState { copy(errorDialogContent = dialogContent) }
        }
    }
}
