/*
 * Reducer that stores the Async result of the refresh deletion in deleteRefreshesResult, leaving
 * every other state field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

internal object DeleteRefreshesDataResult: (SecurityCashDetailsViewModel.State, Async<Boolean>) -> SecurityCashDetailsViewModel.State {
    override fun invoke(
        prev: SecurityCashDetailsViewModel.State,
        result: Async<Boolean>
    ) = prev.copy(
        deleteRefreshesResult = result
    )
}
