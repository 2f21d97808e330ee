/*
 * A state update for the digital money details view model. The accounts list is captured at
 * construction and written on every invoke, so applying the same instance again gives the same
 * state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

/**
 * Replaces the whole accounts list in the state with the given one, leaving every other field of
 * the copy unchanged.
 */
internal class DigitalMoneyAccountsDataStateUpdate (private val accountsData:List<Account>):Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State> {

    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        // Since the list is fixed at construction, an instance built with an empty list leaves the
        // state with no accounts.
        return state.copy(accountsData = accountsData)
    }
}
