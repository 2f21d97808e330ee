/*
 * Dismisses the guide by hiding it through the setter first, then passes the callback's Boolean to
 * the view model's never-show-guidance update.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class CreditDetailDismissGuide(
    private val setShouldShowGuide: (Boolean) -> Unit,
    private val creditCardDetailsViewModel: CreditCardDetailsViewModel,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        setShouldShowGuide(false)
        creditCardDetailsViewModel.updateShouldNeverShowGuidance(it)
    }
}
