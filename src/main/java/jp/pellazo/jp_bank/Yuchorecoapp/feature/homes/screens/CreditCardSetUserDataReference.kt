/*
 * Wraps a credit card details view model in a suspend function object that takes one User. Each
 * call suspends for as long as receiver.setUserData does and returns what that call returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class CreditCardSetUserDataReference(
    private val receiver: CreditCardDetailsViewModel
) : suspend (User) -> Unit {
    /**
     * Forwards each user to the view model's setUserData, so it can be passed where a suspend
     * function value is expected.
     */
    override suspend fun invoke(user: User) = receiver.setUserData(user)
}
