/*
 * A two-argument reducer that takes the current digital money details state and an Async<Boolean>
 * and writes the second into deleteRefreshesResult. It keeps no state, so one object serves every
 * delete.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

/**
 * Stores the delete outcome as Async, so loading, success and failure all reach the state.
 */
internal object DigitalMoneyDeleteRefreshesResultReducer:
    (DigitalMoneyDetailsViewModel.State, Async<Boolean>) -> DigitalMoneyDetailsViewModel.State {
    override fun invoke(
        execute: DigitalMoneyDetailsViewModel.State,
        result: Async<Boolean>
    ): DigitalMoneyDetailsViewModel.State {
        return execute.copy(deleteRefreshesResult = result)
    }
}
