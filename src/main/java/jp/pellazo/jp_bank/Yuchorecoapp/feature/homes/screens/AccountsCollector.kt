/*
 * Passes each list of accounts that a flow emits to the view model's setAccountsFinancialData, one
 * call per emission.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.FlowCollector

private class AccountsCollector(private val model: BankDetailsViewModel) :
    FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        model.setAccountsFinancialData(value)
    }
}
