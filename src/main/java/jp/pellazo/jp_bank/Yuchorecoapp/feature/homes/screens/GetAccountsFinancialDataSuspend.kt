/*
 * Logs the given state, then collects the view model's accounts flow, feeding every emitted list
 * to the view model through AccountsFinancialDataCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal class GetAccountsFinancialDataSuspend(private val state: DigitalMoneyDetailsViewModel.State, private val viewModel: DigitalMoneyDetailsViewModel) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getAccount: $state")
        // Collect suspends until the flow completes.
        viewModel.getAccounts().collect(AccountsFinancialDataCollector(viewModel))
    }
}
