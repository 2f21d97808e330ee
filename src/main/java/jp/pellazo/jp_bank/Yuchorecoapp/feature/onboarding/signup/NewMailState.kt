/*
 * Reducer that returns a copy of SendEmailViewModel.State with only newEmail replaced by the given
 * string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

internal class NewMailState(private val newEmail: String) : (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(newEmail = newEmail)
  }
}
