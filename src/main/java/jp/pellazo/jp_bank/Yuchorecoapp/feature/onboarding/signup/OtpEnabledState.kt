/*
 * Reducer that sets the isOtpEnabled flag on a copy of SendEmailViewModel.State and keeps all
 * other fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

internal class OtpEnabledState(private val isOtpEnabled: Boolean) :
  (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override operator fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(isOtpEnabled = isOtpEnabled)
  }
}
