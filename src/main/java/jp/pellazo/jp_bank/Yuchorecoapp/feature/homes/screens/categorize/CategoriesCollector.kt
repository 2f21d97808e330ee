/*
 * Passes each list of categories emitted by the collected flow to the view model's
 * setCategoriesData, one call per emission.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category

import kotlinx.coroutines.flow.FlowCollector

class CategoriesCollector(private val viewModel: ByMonthCategoryViewModel) :
    FlowCollector<List<Category>> {
    override suspend fun emit(value: List<Category>) {
        viewModel.setCategoriesData(value)
    }

}
