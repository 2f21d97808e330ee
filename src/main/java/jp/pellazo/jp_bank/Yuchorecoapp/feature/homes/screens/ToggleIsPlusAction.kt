/*
 * Sends the opposite of the isPlus captured at construction to setIsPlus, so a captured true sends
 * false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class ToggleIsPlusAction(
    private val manualTransactionViewModel: ManualTransactionCreateViewModel,
    private val isPlus: Boolean
) : () -> Unit {
    override fun invoke() {
        manualTransactionViewModel.setIsPlus(!isPlus)
    }
}
