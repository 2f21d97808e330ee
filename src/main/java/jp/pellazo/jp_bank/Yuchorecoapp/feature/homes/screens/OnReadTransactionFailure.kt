/*
 * Callback for a failed read-transaction update; its body is empty, so calling it has no effect.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal suspend fun DigitalMoneyDetailsViewModel.onReadTransactionFailure(it: UsecaseResult.Failure) {
}
