/*
 * Callable suspend handler that takes a successful UsecaseResult carrying Unit.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlin.Unit

class TransactionSuccessHandler {
    suspend operator fun invoke(it: UsecaseResult.Success<Unit>) {
    }
}
