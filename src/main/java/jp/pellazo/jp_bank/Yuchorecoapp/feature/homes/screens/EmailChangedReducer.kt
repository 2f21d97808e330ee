/*
 * Keeps an email string from construction and, when applied, returns a State copy whose newMail is
 * that string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

internal class EmailChangedReducer(private val email: String) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            newMail = email
        )
    }
}
