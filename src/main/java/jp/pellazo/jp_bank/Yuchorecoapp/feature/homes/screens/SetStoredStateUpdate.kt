/*
 * Reducer that returns a copy of the state with isWipScreenStored set to the captured flag and all
 * other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

class SetStoredStateUpdate(private val isStored: Boolean) : (State) -> State {
	override fun invoke(state: State): State = state.copy(isWipScreenStored = isStored)
}
