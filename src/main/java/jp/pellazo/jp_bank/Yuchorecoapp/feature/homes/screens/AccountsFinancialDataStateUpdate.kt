/*
 * Builds the next State from an Async<Unit> result by copying the old state with only
 * accountsFinancialData replaced.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import kotlin.Unit

internal object AccountsFinancialDataStateUpdate :
  (DigitalMoneyDetailsViewModel.State, Async<Unit>) -> DigitalMoneyDetailsViewModel.State {
  override fun invoke(
    oldState: DigitalMoneyDetailsViewModel.State,
    result: Async<Unit>,
  ): DigitalMoneyDetailsViewModel.State {
    // All other State fields carry over unchanged, so this update can run alongside the other
    // State updates without clobbering them.
    return oldState.copy(accountsFinancialData = result)
  }
}
