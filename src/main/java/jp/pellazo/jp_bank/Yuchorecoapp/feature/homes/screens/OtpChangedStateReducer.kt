/*
 * Reducer that replaces the state's otp with the entered value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class OtpChangedStateReducer(
    private val otp: String
) : (MailAddressConfirmViewModel.State) -> MailAddressConfirmViewModel.State {
    override fun invoke(
        state: MailAddressConfirmViewModel.State
    ): MailAddressConfirmViewModel.State = state.copy(otp = otp)
}
