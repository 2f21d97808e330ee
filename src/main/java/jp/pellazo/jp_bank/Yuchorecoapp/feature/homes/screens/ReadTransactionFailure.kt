/*
 * Takes a UsecaseResult.Failure and does nothing with it, so the failure is discarded here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal suspend fun readTransactionFailure(failure: UsecaseResult.Failure) {
    // Failures are ignored
}
