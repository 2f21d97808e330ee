/*
 * Reducer that stores the Async result of the two-factor time read in getTwoFactorTimeAsync.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import com.airbnb.mvrx.Async

private object RestartTimeReducer : (SendEmailViewModel.State, Async<Int?>) -> SendEmailViewModel.State {
    override fun invoke(state: SendEmailViewModel.State, it: Async<Int?>) =
        state.copy(getTwoFactorTimeAsync = it)
}
