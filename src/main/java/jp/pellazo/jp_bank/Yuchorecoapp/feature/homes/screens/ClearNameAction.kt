/*
 * Callback that clears the account name by setting it to an empty string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ClearNameAction(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        manualAccountDetailViewModel.setAccountName("")
    }
}
