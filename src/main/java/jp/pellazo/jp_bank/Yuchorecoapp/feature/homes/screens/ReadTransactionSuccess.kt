package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Success handler that does nothing.
 */
internal suspend fun readTransactionSuccess(success: UsecaseResult.Success<Unit>) {
    // Nothing to do on success
}
