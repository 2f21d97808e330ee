/*
 * Maps a State to a copy whose user is the User passed at construction, with the other fields
 * carried over by copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class UserDataStateUpdate (private val user:User):Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State> {
    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return state.copy(user = user)
    }
}
