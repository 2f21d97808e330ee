/*
 * Inserts the given refresh account groups through the view model and reports whether the insert
 * succeeded.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import timber.log.Timber

internal class InsertRefreshesWorker(
    private val viewModel : CreditCardDetailsViewModel,
    private val newRefreshes: List<RefreshesAccountGroups>
) {
    /**
     * Suspends until the view model's insert finishes, then returns its boolean unchanged.
     */
    suspend operator fun invoke() : Boolean{
        val result: Boolean = viewModel.insertRefreshAccountGroups(
                newRefreshes
        )

        // Only success is logged, and a false result is returned without any log line.
        if (result) {
            Timber.d("insertRefreshes: success")
        }
        return result
    }
}
