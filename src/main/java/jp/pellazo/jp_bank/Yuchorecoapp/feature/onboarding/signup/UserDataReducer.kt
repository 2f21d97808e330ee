/*
 * Reducer that puts the Async user load result, including a Success holding null, into
 * userStoreAsync.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

private object UserDataReducer : (SendEmailViewModel.State, Async<User?>) -> SendEmailViewModel.State {
    override fun invoke(state: SendEmailViewModel.State, it: Async<User?>) =
        state.copy(userStoreAsync = it)
}
