/*
 * Starts a mail-address change for newEmail by building the use-case parameter and passing it to
 * the view model's startMailAddressChange, returning its UsecaseResult.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StartMailAddressChange
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class MailAddressChangeSuspend(
    private val viewModel: MailAddressConfirmViewModel,
    private val newEmail: String
) : suspend () -> UsecaseResult<Unit> {
    /**
     * isResend is always false for requests built here.
     */
    override suspend fun invoke(): UsecaseResult<Unit> =
        StartMailAddressChange.Param(
            newEmailAddress = newEmail,
            isResend = false
        ).let { viewModel.startMailAddressChange.invoke(it) }
}
