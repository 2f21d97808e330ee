/*
 * Builds the next State from the Async<Boolean> insert result by copying the old state with only
 * insertRefreshes replaced.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async

internal object InsertRefreshesStateUpdate :
  (DigitalMoneyDetailsViewModel.State, Async<Boolean>) -> DigitalMoneyDetailsViewModel.State {
  override fun invoke(
    oldState: DigitalMoneyDetailsViewModel.State,
    result: Async<Boolean>,
  ): DigitalMoneyDetailsViewModel.State {
    // All other State fields carry over unchanged.
    return oldState.copy(insertRefreshes = result)
  }
}
