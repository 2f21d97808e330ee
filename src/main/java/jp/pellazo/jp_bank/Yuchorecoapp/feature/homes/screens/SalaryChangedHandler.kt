/*
 * Boolean callback that forwards a salary toggle to the view model, then calls the load callback
 * with true whatever enabled was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SalaryChangedHandler(
    private val notificationSetViewModel: NotificationSetViewModel,
    private val loadIsSalary: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        notificationSetViewModel.salaryChanged(enabled)
        loadIsSalary(true)
    }
}
