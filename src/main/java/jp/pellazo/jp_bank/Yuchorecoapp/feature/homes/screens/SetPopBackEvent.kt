/*
 * State reducer that records the given Event as popBackEvent in a copy of State, overwriting
 * whatever event was held before.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event

class SetPopBackEvent(private val event: Event) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(popBackEvent = event)
    }
}
