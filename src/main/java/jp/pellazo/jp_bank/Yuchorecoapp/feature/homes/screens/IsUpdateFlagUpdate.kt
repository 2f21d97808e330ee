/*
 * Reducer that returns a copy of the State with isUpdateFlag set to the constructor's Boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State

internal class IsUpdateFlagUpdate(
    private val isUpdate:Boolean
) : (State) -> State{
    override fun invoke(state: State): State =
        state.copy(isUpdateFlag = isUpdate)
}
