/*
 * Reads the chart hand-scroll position, which BankDetailHandScrollReset sets to -1.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object HandScrollPositionSelector : (BankDetailsViewModel.State) -> Float {
    override fun invoke(it: BankDetailsViewModel.State): Float =
        it.handScrollPosition
}
