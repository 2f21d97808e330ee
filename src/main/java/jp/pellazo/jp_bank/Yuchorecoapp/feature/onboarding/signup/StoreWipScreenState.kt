/*
 * Reducer that stores the Async<Boolean> of the WipScreen store call in storeTwoFactorAsync, so
 * the view state follows its loading, success or failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import com.airbnb.mvrx.Async

internal object StoreWipScreenState : (SendEmailViewModel.State, Async<Boolean>) -> SendEmailViewModel.State {
  override operator fun invoke(
    state: SendEmailViewModel.State,
    async: Async<Boolean>
  ): SendEmailViewModel.State {
    return state.copy(storeTwoFactorAsync = async)
  }
}
