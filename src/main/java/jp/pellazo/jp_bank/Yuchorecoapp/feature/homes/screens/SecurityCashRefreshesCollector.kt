/*
 * A flow collector for refreshes account groups on the security cash screen; the view model's
 * refreshesData field is its only shared state, and each non-empty emission overwrites it whole.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the last non-empty refreshes list on the view model across emissions.
 */
internal class SecurityCashRefreshesCollector(
    private val viewModel: SecurityCashDetailsViewModel
) : FlowCollector<List<RefreshesAccountGroups>> {

    /**
     * Collect the Stream which can be empty.
     * Set the value only if it is not empty
     */
    override suspend fun emit(value: List<RefreshesAccountGroups>) {
        // An empty emission leaves the previously stored refreshes in place rather than clearing
        // them.
        if (value.isNotEmpty()) {
            // Until the first non-empty emission arrives, refreshesData keeps whatever value the
            // view model started with.
            viewModel.refreshesData = value
        }
    }
}
