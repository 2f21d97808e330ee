/*
 * State reducer built with a fixed list of accounts; applying it replaces getAccountsFinancialData
 * with that list and keeps every other field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlin.jvm.functions.Function1

internal class SetAccountsFinancialData(private val accountsData: List<Account>) : Function1<BankDetailsViewModel.State, BankDetailsViewModel.State> {
    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {
        return state.copy(getAccountsFinancialData = accountsData)
    }
}
