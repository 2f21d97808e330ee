/*
 * A flow collector that passes every emitted account list straight to setAccountsFinancialData; it
 * keeps no state of its own, and an empty list is forwarded like any other.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each list of accounts from the flow is handed to the view model as it arrives.
 */
internal class SecurityCashAccountsFinancialDataCollector(
    private val viewModel: SecurityCashDetailsViewModel
): FlowCollector<List<Account>> {

    override suspend fun emit(value: List<Account>) {
        viewModel.setAccountsFinancialData(value)
    }
}
