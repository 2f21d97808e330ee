/*
 * Reducer that stores the latest loading, success or failure state of the user-data request in the
 * screen state's getUserData field, replacing the previous value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class GetUserDataForPreferenceStateReducer :
    Function2<MailAddressConfirmViewModel.State, Async<User?>, MailAddressConfirmViewModel.State> {
    override fun invoke(
        state: MailAddressConfirmViewModel.State, async: Async<User?>
    ): MailAddressConfirmViewModel.State = state.copy(getUserData = async)
}
