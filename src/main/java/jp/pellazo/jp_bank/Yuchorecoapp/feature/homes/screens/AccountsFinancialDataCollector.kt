/*
 * Forwards each list of accounts that a flow emits straight into the view model's account data,
 * one emission at a time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

import kotlinx.coroutines.flow.FlowCollector

internal class AccountsFinancialDataCollector(private val viewModel: DigitalMoneyDetailsViewModel) :
    FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        viewModel.setAccountsFinancialData(value)
    }

}
