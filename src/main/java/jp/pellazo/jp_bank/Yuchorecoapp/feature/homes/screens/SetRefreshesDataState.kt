/*
 * A reducer that returns a copy of the details state whose refreshes field is the account-group
 * list given at construction, with other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

class SetRefreshesDataState(
    private val refreshes: List<RefreshesAccountGroups>
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {

    override fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        return state.copy(refreshes = refreshes)
    }
}
