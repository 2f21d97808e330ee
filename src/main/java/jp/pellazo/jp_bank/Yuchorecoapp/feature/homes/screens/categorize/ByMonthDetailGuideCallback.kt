/*
 * Builds a handler that hides the guide, then saves the checked flag via
 * updateShouldNeverShowGuidance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal fun ByMonthDetailGuideCallback(
    byMonthDetailViewModel: ByMonthDetailViewModel,
    setShouldShowGuide: (Boolean) -> Unit
): (Boolean) -> Unit = { checked ->
    setShouldShowGuide(false)
    byMonthDetailViewModel.updateShouldNeverShowGuidance(checked)
}
