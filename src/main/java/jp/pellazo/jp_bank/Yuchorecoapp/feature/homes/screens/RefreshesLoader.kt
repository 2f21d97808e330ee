/*
 * Writes a debug log line, then sends the view model's refresh account groups to a
 * CreditCardRefreshesCollector tied to that view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal class RefreshesLoader (
        private val viewModel : CreditCardDetailsViewModel
) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getRefreshesData")

        viewModel
            .getRefreshesAccountGroups()
            .collect (CreditCardRefreshesCollector(viewModel))
    }
}
