/*
 * Builds a state transformer that swaps the stored accounts list for the list captured when it was
 * constructed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

internal class SetAccountsFinancialDataReducer(
    private val accountsData: List<Account>
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {
    /**
     * The current accountsData is ignored, so an empty list replaces it just as any other list
     * would.
     */
    override operator fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        return state.copy(accountsData = accountsData)
    }
}
