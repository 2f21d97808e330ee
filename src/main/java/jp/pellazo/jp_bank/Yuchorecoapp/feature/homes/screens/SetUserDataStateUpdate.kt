/*
 * Reducer that returns a copy of the state with userData replaced by the captured User.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

class SetUserDataStateUpdate(private val user: User) : (State) -> State {
	override fun invoke(state: State): State = state.copy(userData = user)
}
