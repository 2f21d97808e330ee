/*
 * Reducer that stores the state of the two-factor time write in insertTwoFactorTimeForPreference,
 * replacing the previous value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

internal class InsertTwoFactorTimeStateReducer :
    Function2<MailAddressConfirmViewModel.State, Async<Boolean>, MailAddressConfirmViewModel.State> {
    override fun invoke(
        state: MailAddressConfirmViewModel.State, async: Async<Boolean>
    ): MailAddressConfirmViewModel.State = state.copy(insertTwoFactorTimeForPreference = async)
}
