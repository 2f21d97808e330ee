/*
 * Handler for a successful Unit use-case result that does nothing, so success leaves the state
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

private object SyncSuccessHandler {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {}
}
