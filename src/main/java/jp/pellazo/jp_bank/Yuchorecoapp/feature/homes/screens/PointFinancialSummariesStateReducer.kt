/*
 * A stateless reducer that takes the point details state and an Async<Unit>. Only whether the
 * summary request is loading, has succeeded or has failed is tracked, since the Unit result
 * carries no data.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

object PointFinancialSummariesStateReducer :
    (PointDetailsViewModel.State, Async<Unit>) -> PointDetailsViewModel.State {
    override fun invoke(
        currentState: PointDetailsViewModel.State,
        async: Async<Unit>
    ): PointDetailsViewModel.State {
        // Only the summary request status changes, and every other state field is kept as it was.
        return currentState.copy(getFinancialSummary = async)
    }
}
