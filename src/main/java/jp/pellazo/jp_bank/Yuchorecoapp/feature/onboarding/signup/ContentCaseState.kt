/*
 * Reducer that returns a copy of SendEmailViewModel.State with dialogContent replaced by the given
 * case and every other field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class ContentCaseState(private val contentCase: DialogContentCase) :
  (SendEmailViewModel.State) -> SendEmailViewModel.State {
  override operator fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State {
    return state.copy(dialogContent = contentCase)
  }
}
