/*
 * Loads the user through the view model's getUserDataStore and returns it, first handing a found
 * user back to the view model through setUserData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import timber.log.Timber

internal class GetUserDataForPreferenceSuspend(
    private val viewModel: MailAddressConfirmViewModel
) : suspend () -> User? {
    override suspend fun invoke(): User? {
        val dto = viewModel.getUserDataStore.invoke()
        // A null result skips both setUserData and the log line, and null is returned unchanged.
        return dto?.also {
            viewModel.setUserData(it)
            Timber.d("Got Log / userForPreference: getUserData/ success")
        }
    }
}
