/*
 * A (Boolean) -> Unit callback that first closes the point guide through the given setter, then
 * hands the user's never-show choice to PointDetailsViewModel to be saved.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class PointShouldNeverShowGuideHandler(
    private val setShouldShowGuide: (Boolean) -> Unit,
    private val pointDetailsViewModel: PointDetailsViewModel
) : (Boolean) -> Unit {
    /**
     * Hides the guide on every call, whichever way the never-show flag is set; only the saved
     * preference depends on it.
     */
    override fun invoke(shouldNeverShow: Boolean) {
        setShouldShowGuide(false)
        pointDetailsViewModel.updateShouldNeverShowGuidance(shouldNeverShow)
    }
}
