/*
 * Reducer that resets the state's guidance to null while copying every other field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State

private object PointDetailsViewModelFetchGuidanceState : (PointDetailsViewModel.State) -> PointDetailsViewModel.State {
    override fun invoke(state: State) = state.copy(guidance = null)
}
