/*
 * State reducer for a failed delete, applied by DeleteFailureHandler: it turns the failure into
 * dialog content with findErrorMessage and stores it in a State copy, overwriting earlier
 * dialogContent.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class SetDeleteFailureMessage(private val failure: UsecaseResult.Failure) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(dialogContent = findErrorMessage(failure))
    }
}
