/*
 * Maps a failed use-case result to a dialog case, then either signals an unauthorized session or
 * stores that dialog in the view model's state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

private class PointDetailsViewModelFetchUserFailure(private val model: PointDetailsViewModel) {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        val dialogContentCase = failure.findErrorMessage()
        // A forced logout goes to the unauthorized observer instead of a dialog, so dialogContent
        // stays untouched.
        if (dialogContentCase == DialogContentCase.ForceLogOut) {
            model.unauthorizedObserver.post()
        } else {
            model.setState { copy(dialogContent = dialogContentCase) }
        }
    }
}
