/*
 * Reducer that sets newTransactionsEvent to Event.ON in a copy of the home state;
 * HomeViewModelConsumeNewTransactionEvent turns it back off.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event

internal object HomeViewModelSetNewTransactionOn: Function1<HomeViewModel.State, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(
            newTransactionsEvent =  Event.ON
        )
    }
}
