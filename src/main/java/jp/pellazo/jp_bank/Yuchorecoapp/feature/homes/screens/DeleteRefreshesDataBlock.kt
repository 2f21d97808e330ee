/*
 * Collects the accountGroups value of each entry in the state's refreshes and passes that list to
 * deleteRefreshesAccountGroups, logging only when it returns true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

private class DeleteRefreshesDataBlock(
    private val state: BankDetailsViewModel.State,
    private val model: BankDetailsViewModel
) {
    suspend operator fun invoke(): Boolean {
        val deletingAccountGroups = mutableListOf<Int>()
        // When refreshes is null, an empty list is passed.
        state.refreshes?.forEach {
            deletingAccountGroups.add(it.accountGroups)
        }
        return model.deleteRefreshesAccountGroups(deletingAccountGroups).also {
            if (it) Timber.d("deleteRefreshesAccountGroups: success")
        }
    }
}
