/*
 * A flow collector that passes refresh account groups to the credit card details view model
 * through setRefreshesData. It holds no state, so one instance serves every emission.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards non-empty refresh account group lists to the view model.
 */
internal class CreditCardRefreshesCollector(
    private val viewModel : CreditCardDetailsViewModel
) : FlowCollector<List<RefreshesAccountGroups>> {
    override suspend fun emit(value: List<RefreshesAccountGroups>) {
        // Empty emissions are ignored, so the stored refresh data keeps its previous value.
        when (value.isNotEmpty()) {
            // The when has only a true branch, so it behaves like an if statement and does nothing
            // for false.
            true -> viewModel.setRefreshesData(value)
        }
    }
}
