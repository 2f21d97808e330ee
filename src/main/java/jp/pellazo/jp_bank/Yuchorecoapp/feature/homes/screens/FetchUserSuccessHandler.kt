/*
 * Handles a successful user sync by doing nothing, since its Unit result carries no data.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal object FetchUserSuccessHandler : suspend (UsecaseResult.Success<Unit>) -> Unit {
    override suspend fun invoke(result: UsecaseResult.Success<Unit>) {}
}
