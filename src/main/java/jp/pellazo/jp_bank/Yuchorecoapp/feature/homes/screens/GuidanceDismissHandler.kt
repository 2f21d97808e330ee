package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class GuidanceDismissHandler(
    private val setShouldShowGuide: (Boolean) -> Unit,
    private val securityCashDetailsViewModel: SecurityCashDetailsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(dontShowAgain: Boolean) {
        // Hides the guide first, then hands the don't-show-again choice to the view model, so
        // false is passed on as well as true.
        setShouldShowGuide(false)
        securityCashDetailsViewModel.updateShouldNeverShowGuidance(dontShowAgain)
    }
}
