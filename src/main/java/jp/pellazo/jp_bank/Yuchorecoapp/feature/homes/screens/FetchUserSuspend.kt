/*
 * Runs the view model's user sync and hands its use-case result back unchanged for the caller to
 * branch on.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class FetchUserSuspend(private val viewModel: DigitalMoneyDetailsViewModel) {
    suspend operator fun invoke(): UsecaseResult<Unit> {
        return viewModel.syncUser()
    }

}
