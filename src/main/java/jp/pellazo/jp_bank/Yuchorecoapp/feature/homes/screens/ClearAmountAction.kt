/*
 * Resets the amount by passing an empty string to setAmount on the manual-transaction view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class ClearAmountAction(private val manualTransactionViewModel: ManualTransactionCreateViewModel) :
    () -> Unit {
    override fun invoke() {
        manualTransactionViewModel.setAmount("")
    }
}
