/*
 * Reducer that sets selectedPage to the Int fixed at construction, written as is, while copying
 * every other State field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal class SetSelectedPageState(
    private val selectedPage: Int,
) : (ByMonthCategoryViewModel.State) -> ByMonthCategoryViewModel.State {
    override fun invoke(setState: ByMonthCategoryViewModel.State): ByMonthCategoryViewModel.State {
        return setState.copy(selectedPage = selectedPage)
    }
}
