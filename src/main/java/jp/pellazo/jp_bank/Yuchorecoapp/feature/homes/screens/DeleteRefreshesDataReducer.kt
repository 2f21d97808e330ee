/*
 * Stores the async result of the refreshes delete in deleteRefreshesDataQuery; copy leaves every
 * other state field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

internal object DeleteRefreshesDataReducer : (CreditCardDetailsViewModel.State, Async<Boolean>) -> CreditCardDetailsViewModel.State {
    override fun invoke(
        state: CreditCardDetailsViewModel.State,
        deleteQuery: Async<Boolean>
    ) = state.copy(deleteRefreshesDataQuery = deleteQuery)
}
