/*
 * Inserts refresh account groups through the view model and returns whether the insert succeeded,
 * logging only on success.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import timber.log.Timber

internal suspend fun BankDetailsViewModel.insertRefreshes(refreshes: List<RefreshesAccountGroups>): Boolean {
    val promise = insertRefreshAccountGroups(refreshes)
    // A false result is returned as is, with no log line.
    if (promise) Timber.d("insertRefreshes: success")
    return promise
}
