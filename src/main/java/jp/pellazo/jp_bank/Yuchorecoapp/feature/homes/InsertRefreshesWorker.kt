/*
 * Inserts the given refresh account groups through the view model and returns whether the insert
 * succeeded.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

import timber.log.Timber

class InsertRefreshesWorker(
    private val model: HomeViewModel,
    private val refreshes: List<RefreshesAccountGroups>
) {
    suspend operator fun invoke(): Boolean {
        val isInserted = model.insertRefreshAccountGroups(refreshes)
        // Only a successful insert is logged, and a false result is returned without logging.
        if(isInserted) {
            Timber.d("insertRefreshes: success")
        }
        return isInserted
    }
}
