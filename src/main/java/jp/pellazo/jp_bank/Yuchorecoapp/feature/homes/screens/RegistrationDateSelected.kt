/*
 * Date-picker result callback that forwards year, month and dayOfMonth unchanged to
 * setRegistrationDate; no range check or month offset is applied here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class RegistrationDateSelected(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel
) : Function3<Int, Int, Int, Unit> {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        manualAccountDetailViewModel.setRegistrationDate(year, month, dayOfMonth)
    }
}
