/*
 * Logs a debug line, then suspends while collecting getRefreshesAccountGroups() into a collector
 * bound to this view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

private suspend fun SecurityCashDetailsViewModel.loadRefreshes() {
    Timber.d("Got Log / getRefreshesData")
    getRefreshesAccountGroups().collect(SecurityCashRefreshesCollector(this))
}
