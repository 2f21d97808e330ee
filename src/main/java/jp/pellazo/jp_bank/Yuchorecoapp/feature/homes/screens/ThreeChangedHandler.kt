/*
 * Boolean callback that forwards a three toggle to the view model before calling the load callback
 * with true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ThreeChangedHandler(
    private val notificationSetViewModel: NotificationSetViewModel,
    private val loadIsThree: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        notificationSetViewModel.threeChanged(enabled)
        loadIsThree(true)
    }
}
