/*
 * Stores the latest Async result of the delete-new-mail request in State, replacing only
 * deleteNewMailExecuteRequest in the copy and keeping every other field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

internal object DeleteNewMailExecuteReducer : (State, Async<Boolean>) -> State {
    override fun invoke(state: State, result: Async<Boolean>): State {
        return state.copy(
            deleteNewMailExecuteRequest = result
        )
    }
}
