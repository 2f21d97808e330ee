/*
 * Gathers the accountGroups value of each refresh entry in the state, passes them to the view
 * model's delete call, and returns whether that call succeeded.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal class DeleteRefreshesDataAction(
    private val state: CreditCardDetailsViewModel.State,
    private val model: CreditCardDetailsViewModel
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val refreshTargets = mutableListOf<Int>()
        // map is used only to append each value; if refreshes is null the list stays empty and the
        // delete call still runs.
        state.refreshes?.map { refreshTargets.add(it.accountGroups) }

        val deleteSucceeded = model.deleteRefreshesAccountGroups.invoke(refreshTargets)

        if (deleteSucceeded) {
            Timber.d("deleteRefreshesAccountGroups: success")
        }

        return deleteSucceeded
    }
}
