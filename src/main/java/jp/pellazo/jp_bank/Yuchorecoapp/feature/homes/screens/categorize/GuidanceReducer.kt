/*
 * Sets guidance in a copy of the state to the Guidance given at construction; ClearGuidanceReducer
 * sets it back to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

class GuidanceReducer(private val guidance: Guidance) : (State) -> State {
    override fun invoke(state: State): State = state.copy(guidance = guidance)
}
