/*
 * Records an Async<Unit> outcome in the details state's accountsFinancialData field as a pure
 * state transformation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import kotlin.Unit

internal object AccountsFinancialDataStateReducer :
    (CreditCardDetailsViewModel.State, Async<Unit>) -> CreditCardDetailsViewModel.State
{
    // Returns a new copy with that field set, and the passed-in state is left untouched.
    override operator fun invoke(state: CreditCardDetailsViewModel.State, result: Async<Unit>): CreditCardDetailsViewModel.State {
        return state.copy(accountsFinancialData = result)
    }
}
