/*
 * Reducer that records the Async<Boolean> outcome of deleting refreshed account groups in
 * deleteRefreshes, copying all other state fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State

private object PointDetailsViewModelDeleteRefreshesSetResult : (PointDetailsViewModel.State, Async<Boolean>) -> PointDetailsViewModel.State {
    override fun invoke(state: State, it: Async<Boolean>) = state.copy(deleteRefreshes = it)
}
