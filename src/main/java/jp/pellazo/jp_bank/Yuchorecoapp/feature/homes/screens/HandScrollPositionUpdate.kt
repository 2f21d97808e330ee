/*
 * Reducer that returns a copy of the State with handScrollPosition set to the Float given at
 * construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State

internal class HandScrollPositionUpdate(
    private val handScrollPosition:Float
) : (State) -> State{
    override fun invoke(state: State): State =
        state.copy(handScrollPosition = handScrollPosition)
}
