/*
 * Adapts a (year, month, day) date callback to the view model by passing the three ints to
 * setRegistrationDate unchanged and in the same order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class RegistrationDatePickedAction(private val manualTransactionViewModel: ManualTransactionCreateViewModel) :
    (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        manualTransactionViewModel.setRegistrationDate(
            year,
            month,
            day
        )
    }
}
