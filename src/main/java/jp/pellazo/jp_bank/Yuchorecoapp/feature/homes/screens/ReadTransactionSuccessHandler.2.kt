/*
 * Success callback for marking a transaction as read; its body is empty, so success changes no
 * screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlin.Unit

internal object ReadTransactionSuccessHandler : suspend (UsecaseResult.Success<Unit>) -> Unit {
    override suspend fun invoke(success: UsecaseResult.Success<Unit>) {
        // Do nothing
    }
}
