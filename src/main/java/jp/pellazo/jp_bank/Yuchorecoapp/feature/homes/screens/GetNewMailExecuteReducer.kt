/*
 * Records the Async String result of the get-new-mail request in State through copy, leaving all
 * other fields as they were.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

internal object GetNewMailExecuteReducer : (State, Async<String>) -> State {
    override fun invoke(state: State, result: Async<String>): State {
        return state.copy(
            getNewMailExecuteRequest = result
        )
    }
}
