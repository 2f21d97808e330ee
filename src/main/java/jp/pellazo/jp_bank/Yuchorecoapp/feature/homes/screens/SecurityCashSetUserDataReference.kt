/*
 * An object called like a suspend function of User that wraps
 * SecurityCashDetailsViewModel.setUserData, so the setter can be handed on as a callable.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class SecurityCashSetUserDataReference(
    private val receiver: SecurityCashDetailsViewModel
) {
    /**
     * Forwards the user to the view model unchanged; the whole work of the call is done there.
     */
    suspend operator fun invoke(user: User) {
        receiver.setUserData(user)
    }
}
