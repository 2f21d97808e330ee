/*
 * Callback that flips the sign flag by sending the negation of the isPlus value captured at
 * construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class AmountSignToggle(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel,
    private val isPlus: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The captured value is used, so each call on one instance sends the same result.
        manualAccountDetailViewModel.setIsPlus(!isPlus)
    }
}
