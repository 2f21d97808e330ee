/*
 * A flow collector for the point details view model that holds no state of its own. Each emission
 * is checked and passed on inside the same emit call, so collection waits for setRefreshesData to
 * return.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlinx.coroutines.flow.FlowCollector

class PointRefreshesCollector(
    private val viewModel: PointDetailsViewModel
) : FlowCollector<List<RefreshesAccountGroups>> {
    override suspend fun emit(value: List<RefreshesAccountGroups>) {
        // Only non-empty results replace the current refresh data
        if (value.isNotEmpty()) {
            viewModel.setRefreshesData(value)
        }
    }
}
