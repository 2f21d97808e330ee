/*
 * Records the Async Int result of the two-factor time request in State, replacing only
 * getTwoFactorTimeExecuteRequest in the copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

internal object GetTwoFactorTimeExecuteReducer : (State, Async<Int>) -> State {
    override fun invoke(state: State, result: Async<Int>): State {
        return state.copy(
            getTwoFactorTimeExecuteRequest = result
        )
    }
}
