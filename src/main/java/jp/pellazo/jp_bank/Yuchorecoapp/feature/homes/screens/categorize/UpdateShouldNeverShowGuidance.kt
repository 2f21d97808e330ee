/*
 * Suspending extension on ByMonthCategoryViewModel that records the guidance choice: true first
 * clears the selected category in state, then the flag is passed on for both values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal suspend fun ByMonthCategoryViewModel.updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
    // Only true changes state; false leaves selectedCategory as it was.
    if(shouldNeverShowGuidance) {
        setState(UpdateShouldNeverShowGuidanceState)
    }

    // Runs after any state change, for both true and false.
    setShouldNeverShowGuidance(shouldNeverShowGuidance)
}
