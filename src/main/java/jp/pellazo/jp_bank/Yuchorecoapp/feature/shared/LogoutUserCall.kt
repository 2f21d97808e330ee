/*
 * Runs the logout use case through the view model, passing forceClearSession in LogoutUser.Param
 * and returning its result unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.LogoutUser
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class LogoutUserCall(
    private val viewModel: SessionViewModel,
    private val forceClearSession: Boolean
) : suspend () -> UsecaseResult<Unit> {
    override suspend fun invoke(): UsecaseResult<Unit> {
        return viewModel.logoutUser(LogoutUser.Param(forceClearSession))
    }
}
