/*
 * Maps a State to a copy whose refreshes holds the account-group list fixed at construction; the
 * other fields are carried over by copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

internal class RefreshesDataStateUpdate (private val refreshes:List<RefreshesAccountGroups>):Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State> {
    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return state.copy(refreshes = refreshes)
    }

}
