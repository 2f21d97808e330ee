/*
 * Stores the given User as Success(user) in a copied State, which makes isStateUserLoaded read
 * true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.Success

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class UserStateReducer(private val user: User) : (SessionViewModel.State) -> SessionViewModel.State {

    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(user = Success(user))
    }

}
