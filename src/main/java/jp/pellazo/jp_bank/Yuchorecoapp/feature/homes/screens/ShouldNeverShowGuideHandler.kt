/*
 * Callback that hides the guide at once and then passes the user's never-show choice to the view
 * model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ShouldNeverShowGuideHandler(private val setShouldShowGuide: (Boolean) -> Unit, private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel)
    : (Boolean) -> Unit {
    override fun invoke(input: Boolean) {
        setShouldShowGuide(false)
        digitalMoneyDetailsViewModel.updateShouldNeverShowGuidance(input)
    }

}
