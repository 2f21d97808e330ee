/*
 * Suspending wrapper that passes a User to the receiver view model's setUserData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

private class SetUserDataReference(
    private val receiver: BankDetailsViewModel
) {
    suspend operator fun invoke(user: User) {
        receiver.setUserData(user)
    }
}
