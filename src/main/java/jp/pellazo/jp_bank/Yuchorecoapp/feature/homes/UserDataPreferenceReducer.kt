/*
 * Copies the user from an Async result into the state once the result holds a value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

object UserDataPreferenceReducer : (HomeViewModel.State, Async<User>) -> HomeViewModel.State {
    override fun invoke(state: HomeViewModel.State, user: Async<User>): HomeViewModel.State {
        // When the Async has no value, the state is returned untouched, so the previously stored
        // user is kept.
        user()?.let { userData ->
            return state.copy(
                user = userData
            )
        } ?: run {
            return state
        }
    }
}
