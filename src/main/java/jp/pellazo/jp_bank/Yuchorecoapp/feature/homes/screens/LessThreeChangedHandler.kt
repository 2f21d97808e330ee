/*
 * Boolean callback that hands a lessThree toggle to the view model first, then calls the load
 * callback with true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class LessThreeChangedHandler(
    private val notificationSetViewModel: NotificationSetViewModel,
    private val loadIsLessThree: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        notificationSetViewModel.lessThreeChanged(enabled)
        loadIsLessThree(true)
    }
}
