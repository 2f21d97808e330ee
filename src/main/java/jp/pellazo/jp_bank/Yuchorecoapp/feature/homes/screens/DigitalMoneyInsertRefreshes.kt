/*
 * Saves refreshed account groups through insertRefreshAccountGroups and returns its Boolean
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import timber.log.Timber

internal suspend fun DigitalMoneyDetailsViewModel.insertRefreshes(
  refreshesAccountGroups: List<RefreshesAccountGroups>,
): Boolean {
  return insertRefreshAccountGroups(refreshesAccountGroups)
    .also {
      // Only true is logged; a false result produces no log and shows up only in the return value.
      if (it) {
        Timber.d("insertRefreshes: success")
      }
    }
}
