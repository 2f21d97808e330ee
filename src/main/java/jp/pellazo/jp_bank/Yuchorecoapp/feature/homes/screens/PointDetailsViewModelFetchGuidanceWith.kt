/*
 * Reducer built around one Guidance value; applying it to any state returns a copy with guidance
 * replaced by that captured value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

private class PointDetailsViewModelFetchGuidanceWith(private val guidance: Guidance) : (State) -> State {
    override fun invoke(state: State) = state.copy(guidance = guidance)
}
