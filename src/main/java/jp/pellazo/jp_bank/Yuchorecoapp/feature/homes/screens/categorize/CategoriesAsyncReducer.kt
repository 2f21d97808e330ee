/*
 * Copies the screen state with categoriesDataAsync replaced by the given Async of the categories
 * load, keeping every other field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State

object CategoriesAsyncReducer : (State, Async<Unit>) -> State {
    override fun invoke(state: State, async: Async<Unit>): State = state.copy(categoriesDataAsync = async)
}
