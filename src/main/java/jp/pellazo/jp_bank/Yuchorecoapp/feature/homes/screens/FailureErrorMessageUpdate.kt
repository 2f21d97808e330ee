/*
 * Produces the state update for a failed use case. The error message comes from the stored failure
 * through findErrorMessage.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * failure path の `setState { copy(errorMessage = ...) }` クロージャー。
 */
internal class FailureErrorMessageUpdate(private val failure: UsecaseResult.Failure) :
    (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    /**
     * Only errorMessage is replaced; copy carries every other field over.
     */
    override fun invoke(setState: ManualTransactionCreateViewModel.State) =
        setState.copy(errorMessage = findErrorMessage(failure))
}
