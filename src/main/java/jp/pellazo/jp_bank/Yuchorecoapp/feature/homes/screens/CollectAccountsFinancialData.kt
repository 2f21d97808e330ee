/*
 * Logs the captured state, then suspends until the getAccounts stream completes, handing each
 * emitted value to a SecurityCashAccountsFinancialDataCollector built on the same viewModel.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import timber.log.Timber

internal class CollectAccountsFinancialData(
    private val state: SecurityCashDetailsViewModel.State,
    private val viewModel: SecurityCashDetailsViewModel
) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getAccount: $state")
        viewModel.getAccounts().collect(SecurityCashAccountsFinancialDataCollector(viewModel))
    }
}
