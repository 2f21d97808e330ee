/*
 * Reducer that stores the entered OTP string in a copy of SendEmailViewModel.State, leaving other
 * fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

internal class OtpChangedState(private val otp: String) : (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override operator fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(otp = otp)
  }
}
