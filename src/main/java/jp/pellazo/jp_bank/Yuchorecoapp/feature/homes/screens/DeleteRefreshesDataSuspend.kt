/*
 * Gathers the account-group id of each refresh entry in a state snapshot, asks the view model to
 * delete those groups, and returns whether that worked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal class DeleteRefreshesDataSuspend(private val state: DigitalMoneyDetailsViewModel.State, private val viewModel: DigitalMoneyDetailsViewModel) {
    suspend operator fun invoke(): Boolean {
        val ids = arrayListOf<Int>()
        // A null refreshes list leaves ids empty, and the delete call still runs.
        state.refreshes?.forEach {
            ids.add(it.accountGroups)
        }
        val success = viewModel.deleteRefreshesAccountGroups(ids)

        if (success) {
            Timber.d("deleteRefreshesAccountGroups: success")
        }
        return success
    }
}
