/*
 * Reducer that replaces categoriesData in ByMonthCategoryViewModel.State with the list fixed at
 * construction and copies every other field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category

internal class SetCategoriesDataState(
    private val categoriesData: List<Category>,
) : (ByMonthCategoryViewModel.State) -> ByMonthCategoryViewModel.State{
    override fun invoke(setState: ByMonthCategoryViewModel.State): ByMonthCategoryViewModel.State {
        // Applying it repeatedly gives the same categoriesData, since the list never changes after
        // construction.
        return setState.copy(categoriesData = categoriesData)
    }
}
