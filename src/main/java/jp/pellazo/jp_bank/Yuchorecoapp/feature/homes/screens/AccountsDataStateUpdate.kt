/*
 * Holds an account list and, when invoked on a SecurityCashDetailsViewModel.State, returns a copy
 * carrying that list while keeping every other field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

private class AccountsDataStateUpdate(
    private val accountsData: List<Account>
) : (SecurityCashDetailsViewModel.State) -> SecurityCashDetailsViewModel.State {
    override fun invoke(state: SecurityCashDetailsViewModel.State) =
        state.copy(accountsData = accountsData)
}
