/*
 * Reducer that copies SendEmailViewModel.State with dialogContent set to the failure case chosen
 * by OtpAuthenticateFailure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class OtpAuthenticateFailureState(
  private val message: DialogContentCase,
) : (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(dialogContent = message)
  }
}
