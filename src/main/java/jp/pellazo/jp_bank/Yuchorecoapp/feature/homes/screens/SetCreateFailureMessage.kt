/*
 * State reducer for a failed create: it turns the failure into dialog content through
 * findErrorMessage and returns a State copy holding it, replacing any previous dialogContent.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class SetCreateFailureMessage(private val failure: UsecaseResult.Failure) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(dialogContent = findErrorMessage(failure))
    }
}
