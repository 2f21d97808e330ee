/*
 * Stateless reducer shared as one object: it sets selectedCategory to null and copies every other
 * State field; updateShouldNeverShowGuidance applies it only when the flag is true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal object UpdateShouldNeverShowGuidanceState : (ByMonthCategoryViewModel.State) -> ByMonthCategoryViewModel.State {
    override fun invoke(setState: ByMonthCategoryViewModel.State): ByMonthCategoryViewModel.State {
        return setState.copy(selectedCategory = null)
    }
}
