/*
 * Applies the guidance choice: true first clears shouldNeverShowGuidance in State and then passes
 * true to setShouldNeverShowGuidance, while false only passes false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal suspend fun BankDetailsViewModel.updateShouldNeverShowGuidance(
    shouldNeverShowGuidance: Boolean
) {
    if (!shouldNeverShowGuidance) {
        setShouldNeverShowGuidance(false)
        return
    }
    setState(ShouldNeverShowGuidanceCleared)
    setShouldNeverShowGuidance(true)
}
