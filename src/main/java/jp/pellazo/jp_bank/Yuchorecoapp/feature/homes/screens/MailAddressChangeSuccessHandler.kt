/*
 * On a successful mail-address change, records the current two-factor time through the view model;
 * the success payload itself is not read.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class MailAddressChangeSuccessHandler(
    private val viewModel: MailAddressConfirmViewModel
) : suspend (UsecaseResult.Success<Unit>) -> Unit {
    override suspend fun invoke(success: UsecaseResult.Success<Unit>) {
        viewModel.insertTwoFactorTime()
    }
}
