/*
 * Gathers accountGroups from each state.refreshes entry and passes the list to
 * deleteRefreshesAccountGroups, returning its Boolean result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal class DeleteRefreshesDataCall(
    private val state: SecurityCashDetailsViewModel.State,
    private val viewModel: SecurityCashDetailsViewModel
) {
    suspend operator fun invoke(): Boolean {
        val accountGroups = mutableListOf<Int>().apply {
            // A null refreshes leaves the list empty, and the delete call still runs with that
            // empty list.
            state.refreshes?.forEach {
                this.add(it.accountGroups)
            }
        }
        val data = viewModel.deleteRefreshesAccountGroups(accountGroups)

        if (data) {
            Timber.d("deleteRefreshesAccountGroups: success")
        }

        return data
    }
}
