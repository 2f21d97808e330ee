/*
 * Reducer that records restartTime in SendEmailViewModel.State, the value OtpAuthenticateFailure
 * measures elapsed seconds from.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

internal class RestartTimeState(private val restartTime: Int) : (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override operator fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(restartTime = restartTime)
  }
}
