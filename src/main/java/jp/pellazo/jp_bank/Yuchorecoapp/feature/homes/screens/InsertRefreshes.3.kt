/*
 * Saves refreshed account groups through insertRefreshAccountGroups and returns its Boolean
 * status, logging a debug line only on success.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

import timber.log.Timber

internal suspend fun SecurityCashDetailsViewModel.insertRefreshes(refreshes: List<RefreshesAccountGroups>): Boolean {
    val status = insertRefreshAccountGroups(refreshes)
    if (status) {
        Timber.d("insertRefreshes: success")
    }
    return status
}
