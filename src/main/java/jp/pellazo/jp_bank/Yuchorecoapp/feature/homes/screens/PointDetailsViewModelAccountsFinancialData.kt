/*
 * Logs the current state, then collects the accounts flow and passes each emitted value to the
 * view model's financial-data setter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State
import timber.log.Timber

private class PointDetailsViewModelAccountsFinancialData(private val state: State, private val model: PointDetailsViewModel) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getAccount: $state")
        model.getAccounts()
            .collect { model.setAccountsFinancialData(it) }
    }
}
