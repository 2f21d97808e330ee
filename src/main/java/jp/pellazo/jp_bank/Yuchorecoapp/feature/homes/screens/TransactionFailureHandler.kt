/*
 * Callable suspend handler that takes a failed UsecaseResult.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class TransactionFailureHandler {
    suspend operator fun invoke(it: UsecaseResult.Failure) {
    }
}
