/*
 * Receives a successful user sync result and does nothing with it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class FetchUserSuccessSuspend() {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {

    }

}
