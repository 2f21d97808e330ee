/*
 * Runs the view model's syncUser call and returns its UsecaseResult to the caller unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class FetchUserAction(
    private val model: CreditCardDetailsViewModel
) : suspend () -> UsecaseResult<Unit> {
    override suspend fun invoke() = model.syncUser.invoke()
}
