/*
 * Reducer that returns a copy of a PointDetailsViewModel state with accountsData set to the
 * supplied account list and every other field kept.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

class AccountsFinancialDataReducer(private val accountsData: List<Account>) :
    (PointDetailsViewModel.State) -> PointDetailsViewModel.State {
    override fun invoke(currentState: PointDetailsViewModel.State): PointDetailsViewModel.State {
        return currentState.copy(accountsData = accountsData)
    }
}
