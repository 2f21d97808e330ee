/*
 * Collector that writes emitted refresh account groups into the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshesCollector(private val viewModel: BankDetailsViewModel) : FlowCollector<List<RefreshesAccountGroups>> {
    override suspend fun emit(value: List<RefreshesAccountGroups>) {
        // Empty emissions are skipped, so refreshesData keeps its last non-empty value instead of
        // being cleared.
        if (!value.isEmpty()) {
            viewModel.refreshesData = value
        }
    }

}
