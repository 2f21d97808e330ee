/*
 * Returns a copy of the screen state with dialogContent set to null, keeping every other field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State

object ClearDialogContentReducer : (State) -> State {
    override fun invoke(state: State): State = state.copy(dialogContent = null)
}
