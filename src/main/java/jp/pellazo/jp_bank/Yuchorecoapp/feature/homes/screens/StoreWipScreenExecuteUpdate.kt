/*
 * Singleton reducer that copies an Async<Boolean> request status into storeWip, so its loading,
 * success or failure can be read from state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

object StoreWipScreenExecuteUpdate : (State, Async<Boolean>) -> State {
  override fun invoke(state: State, async: Async<Boolean>): State = state.copy(storeWip = async)
}
