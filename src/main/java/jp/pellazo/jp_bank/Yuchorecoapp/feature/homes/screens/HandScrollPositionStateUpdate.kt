/*
 * Maps a State to a copy whose handScrollPosition is the Float given at construction, with nothing
 * else changed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class HandScrollPositionStateUpdate(private val handScrollPosition:Float) : Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State>{

    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return state.copy(handScrollPosition =handScrollPosition)
    }
}
