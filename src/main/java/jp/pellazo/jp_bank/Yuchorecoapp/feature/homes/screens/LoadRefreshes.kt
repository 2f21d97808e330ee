/*
 * Logs a debug line, then suspends while collecting refresh account groups into this view model
 * through RefreshesCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal suspend fun BankDetailsViewModel.loadRefreshes() {
    Timber.d("Got Log / getRefreshesData")
    getRefreshesAccountGroups().collect(RefreshesCollector(this))
}
