/*
 * Reducer that sets newTransactionsEvent to Event.OFF in a copy of the home state; it is the
 * counterpart of HomeViewModelSetNewTransactionOn.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event

internal object HomeViewModelConsumeNewTransactionEvent: Function1<HomeViewModel.State, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(
            newTransactionsEvent =  Event.OFF
        )
    }
}
