/*
 * Gathers the account groups of every pending refresh into one list, asks the view model to delete
 * them, and returns whether that deletion succeeded.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State
import timber.log.Timber

private class PointDetailsViewModelDeleteRefreshesData(private val state: State, private val model: PointDetailsViewModel) {
    suspend operator fun invoke(): Boolean {
        val toRefreshesAccountGroups = arrayListOf<Int>()
        // A null refreshes value leaves the list empty, yet deletion is still requested with no
        // groups.
        state.refreshes?.forEach { toRefreshesAccountGroups += it.accountGroups }
        return if (model.deleteRefreshesAccountGroups(toRefreshesAccountGroups)) {
            Timber.d("deleteRefreshesAccountGroups: success")
            true
        } else {
            false
        }
    }
}
