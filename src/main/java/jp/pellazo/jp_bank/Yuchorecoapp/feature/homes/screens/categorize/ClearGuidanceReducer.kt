/*
 * Returns a copy of the screen state with guidance set to null, keeping every other field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State

object ClearGuidanceReducer : (State) -> State {
    override fun invoke(state: State): State = state.copy(guidance = null)
}
