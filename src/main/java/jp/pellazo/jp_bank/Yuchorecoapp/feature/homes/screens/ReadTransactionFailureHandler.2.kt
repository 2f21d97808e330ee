/*
 * Failure callback for marking a transaction as read; it ignores the failure, so the screen stays
 * as it was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlin.Unit

internal object ReadTransactionFailureHandler : suspend (UsecaseResult.Failure) -> Unit {
    override suspend fun invoke(failure: UsecaseResult.Failure) {
        // Do nothing
    }
}
