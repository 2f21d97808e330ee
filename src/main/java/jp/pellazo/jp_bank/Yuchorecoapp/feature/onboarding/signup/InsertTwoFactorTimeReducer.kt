/*
 * Reducer that stores the Async result of the two-factor time save in insertTwoFactorTimeAsync.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import com.airbnb.mvrx.Async

private object InsertTwoFactorTimeReducer : (SendEmailViewModel.State, Async<Boolean>) -> SendEmailViewModel.State {
    override fun invoke(state: SendEmailViewModel.State, it: Async<Boolean>) =
        state.copy(insertTwoFactorTimeAsync = it)
}
