package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear

/**
 * Reducer that sets selectMonthOrYear to the given value; every other field of the state is copied as
 * is.
 */
internal class SetSelectedMonthOrYearState(
    private val year: ByMonthOrYear,
) : (ByMonthCategoryViewModel.State) -> ByMonthCategoryViewModel.State{
    override fun invoke(setState: ByMonthCategoryViewModel.State): ByMonthCategoryViewModel.State {
        return setState.copy(selectMonthOrYear = year)
    }
}
