/*
 * Reads the user out of the mail address change state. The result is null whenever the state holds
 * no user.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

/**
 * Selects the current user from state.
 */
private object MailAddressChangeUserProperty : (MailAddressChangeViewModel.State) -> User? {
    override fun invoke(state: MailAddressChangeViewModel.State): User? {
        return state.user
    }
}
