/*
 * Reducer that returns a copy of the State with user replaced by the User given at construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class UserDataUpdate(
    private val user: User
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(user = user)
}
