/*
 * Replaces the state's categoriesData with the list given at construction and keeps every other
 * field, so an empty list clears the categories.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category

class CategoriesDataReducer(
    private val categories: List<Category>
) : (HomeViewModel.State) -> HomeViewModel.State  {

    override fun invoke(state: HomeViewModel.State): HomeViewModel.State  {
        return state.copy(categoriesData = categories)
    }
}
