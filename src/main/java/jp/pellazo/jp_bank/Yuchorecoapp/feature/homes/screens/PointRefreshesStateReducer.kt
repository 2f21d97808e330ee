/*
 * A stateless function object that folds the latest Async status of the refreshes request into
 * PointDetailsViewModel.State, usable wherever a (State, Async<Unit>) -> State function is
 * expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

object PointRefreshesStateReducer : (PointDetailsViewModel.State, Async<Unit>) -> PointDetailsViewModel.State {
    override fun invoke(currentState: PointDetailsViewModel.State, async: Async<Unit>): PointDetailsViewModel.State {
        // Only the refresh request status is replaced, and the rest of the state stays the same.
        return currentState.copy(getRefreshes = async)
    }
}
