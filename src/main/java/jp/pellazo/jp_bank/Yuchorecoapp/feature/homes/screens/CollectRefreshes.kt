/*
 * Logs once, then suspends while getRefreshesAccountGroups emissions go through
 * RefreshesFlowCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal suspend fun DigitalMoneyDetailsViewModel.collectRefreshes() {
  Timber.d("Got Log / getRefreshesData")
  getRefreshesAccountGroups().collect(RefreshesFlowCollector(this))
}
