/*
 * Forwards each reported scroll position unchanged to the view model's setHandScrollPosition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class HandScrollPositionCallback(
    private val bankDetailsViewModel: BankDetailsViewModel
) : (Float) -> Unit {
    override fun invoke(position: Float) {
        bankDetailsViewModel.setHandScrollPosition(position)
    }
}
