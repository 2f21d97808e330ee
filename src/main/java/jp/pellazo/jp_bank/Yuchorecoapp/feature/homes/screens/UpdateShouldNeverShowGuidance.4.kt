/*
 * Records the never-show-guidance choice, and when it is true, first clears the current guidance
 * through ClearGuidance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal suspend fun PointDetailsViewModel.updateShouldNeverShowGuidance(
    shouldNeverShowGuidance: Boolean,
) {
    if (shouldNeverShowGuidance) {
        setState(ClearGuidance)
    }
    // Runs for both true and false; only the guidance clearing depends on the flag.
    setShouldNeverShowGuidance(shouldNeverShowGuidance)
}
