/*
 * Selector returning the nullable startDay from a DisplaySettingViewModel state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object StartDayGetter : (DisplaySettingViewModel.State) -> Int? {
    override fun invoke(it: DisplaySettingViewModel.State) = it.startDay
}
