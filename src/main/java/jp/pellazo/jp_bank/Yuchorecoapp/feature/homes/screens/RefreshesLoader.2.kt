package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

class RefreshesLoader(private val viewModel: PointDetailsViewModel) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getRefreshesData")
        // This returns only when the flow completes, and the empty lists it emits are dropped by
        // the collector.
        viewModel.getRefreshesAccountGroups()
            .collect(RefreshesCollector(viewModel))
    }
}
