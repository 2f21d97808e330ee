/*
 * A stateless two-argument reducer for the point details view model that stores the insert
 * request's Async<Boolean> in insertRefreshes. One shared object serves every call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

object PointInsertRefreshesStateReducer : (PointDetailsViewModel.State, Async<Boolean>) -> PointDetailsViewModel.State {
    override fun invoke(currentState: PointDetailsViewModel.State, async: Async<Boolean>): PointDetailsViewModel.State {
        // This records the insert status, including its Boolean result once it finishes, and
        // changes nothing else.
        return currentState.copy(insertRefreshes = async)
    }
}
