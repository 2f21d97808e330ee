/*
 * Hides the guide whatever the choice, then passes the never-show choice to the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class NeverShowGuideCallback(
    private val setShouldShowGuide: (Boolean) -> Unit,
    private val bankDetailsViewModel: BankDetailsViewModel
) : (Boolean) -> Unit {
    override fun invoke(neverShow: Boolean) {
        setShouldShowGuide(false)
        bankDetailsViewModel.updateShouldNeverShowGuidance(neverShow)
    }
}
