/*
 * Gets an account flow from the view model's getAccounts call and passes each emitted list to
 * setAccountsFinancialData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal class GetAccountsFinancialDataAction(
    private val state: CreditCardDetailsViewModel.State,
    private val model: CreditCardDetailsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        Timber.d("Got Log / getAccount: $state")

        val accountsFlow: Flow<List<Account>> = model.getAccounts.invoke()
        // collect suspends until the flow completes, so invoke returns only then.
        accountsFlow.collect { model.setAccountsFinancialData(it) }
    }
}
