/*
 * Wraps the view model's suspend insert of refresh account groups as a callable, returning its
 * success flag unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import timber.log.Timber

class RefreshesInserter(private val viewModel: PointDetailsViewModel, private val refreshes: List<RefreshesAccountGroups>) {
    suspend operator fun invoke(): Boolean {
        return viewModel.insertRefreshAccountGroups(refreshes).also {
            // Logs only on success; a false result is returned without logging.
            if(it) Timber.d("insertRefreshes: success")
        }

    }
}
