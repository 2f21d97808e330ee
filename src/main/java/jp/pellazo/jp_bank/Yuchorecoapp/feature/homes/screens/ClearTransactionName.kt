/*
 * Wraps one call as a no-argument function: each invoke passes an empty string to the view model's
 * setTransactionName.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Lambda-like call: manualTransactionViewModel.setTransactionName("").
 */
internal class ClearTransactionName(
    private val manualTransactionViewModel: ManualTransactionCreateViewModel,
) : () -> Unit {
    override operator fun invoke() {
        manualTransactionViewModel.setTransactionName("")
    }
}
