/*
 * Sends the OTP held in the given state to updateMailAddressChangeOtpCode and returns that call's
 * result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

suspend fun MailAddressConfirmViewModel.updateMailAddressChangeRequest(state: State) =
    updateMailAddressChangeOtpCode(state.otp)
