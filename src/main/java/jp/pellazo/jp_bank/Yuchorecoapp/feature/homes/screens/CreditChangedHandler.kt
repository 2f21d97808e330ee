/*
 * Boolean callback that forwards a credit toggle to the view model, then runs the load callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class CreditChangedHandler(
    private val notificationSetViewModel: NotificationSetViewModel,
    private val loadIsCredit: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        notificationSetViewModel.creditChanged(enabled)
        // Passes true whatever value enabled had.
        loadIsCredit(true)
    }
}
