/*
 * Suspends while the view model's refreshes account-group flow is collected, handing every
 * emission to a PointRefreshesCollector bound to that same view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

class PointRefreshesLoader(private val viewModel: PointDetailsViewModel) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getRefreshesData")
        // This returns only when the flow completes, and the empty lists it emits are dropped by
        // the collector.
        viewModel.getRefreshesAccountGroups()
            .collect(PointRefreshesCollector(viewModel))
    }
}
