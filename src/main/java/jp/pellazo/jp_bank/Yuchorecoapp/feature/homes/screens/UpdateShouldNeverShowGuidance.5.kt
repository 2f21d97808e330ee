/*
 * Clears shown guidance first when the flag is true, then stores the flag either way.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal suspend fun SecurityCashDetailsViewModel.updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
    if (shouldNeverShowGuidance) {
        setState(GuidanceReset)
    }
    setShouldNeverShowGuidance(shouldNeverShowGuidance)
}
