/*
 * Wraps the view model's user setter as a suspend (User) -> Unit value, so it can be passed
 * wherever such a handler is expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class SetUserDataFunction(private val viewModel: DigitalMoneyDetailsViewModel) :
    suspend (User) -> Unit {
    override suspend fun invoke(user: User) {
        viewModel.setUserData(user)
    }

}
