/*
 * Callback that clears the entered amount by passing an empty string to setAccountSum.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class AmountClear(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        manualAccountDetailViewModel.setAccountSum("")
    }
}
