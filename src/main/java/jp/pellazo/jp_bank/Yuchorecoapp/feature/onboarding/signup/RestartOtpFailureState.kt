/*
 * Reducer that puts the dialog case from a failed OTP restart into dialogContent on a copy of
 * SendEmailViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class RestartOtpFailureState(
  private val message: DialogContentCase,
) : (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override operator fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(dialogContent = message)
  }
}
