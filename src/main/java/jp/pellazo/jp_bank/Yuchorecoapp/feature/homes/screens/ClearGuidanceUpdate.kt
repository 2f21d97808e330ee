/*
 * Reducer that returns a copy of the prior state with guidance cleared to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object ClearGuidanceUpdate: (SecurityCashDetailsViewModel.State) -> SecurityCashDetailsViewModel.State {
    override fun invoke(prev: SecurityCashDetailsViewModel.State) = prev.copy(
        guidance = null
    )
}
