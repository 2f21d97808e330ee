/*
 * Reducer that returns a copy of the State whose refreshesData is the list of refreshes passed to
 * the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

internal class RefreshesDataUpdate(
    private val refreshes:List<RefreshesAccountGroups>
): (State) -> State {
    override fun invoke(state: State): State =
        state.copy(refreshesData = refreshes)
}
