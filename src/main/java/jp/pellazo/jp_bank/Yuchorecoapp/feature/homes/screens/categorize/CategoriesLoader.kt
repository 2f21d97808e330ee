/*
 * Loads categories by collecting the view model's getCategories flow into a CategoriesCollector,
 * so each emitted list reaches setCategoriesData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State

import timber.log.Timber

class CategoriesLoader(
    private val state: State,
    private val viewModel: ByMonthCategoryViewModel
) {
    /**
     * The state is only logged, never read; collect suspends until the flow completes.
     */
    suspend operator fun invoke() {
        Timber.d("Got Log / getCategory: $state")
        viewModel.getCategories().collect(CategoriesCollector(viewModel))
    }

}
