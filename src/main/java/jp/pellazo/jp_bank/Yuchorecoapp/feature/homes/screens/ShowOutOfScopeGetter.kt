/*
 * Selector reading the showOutOfScope flag from a DisplaySettingViewModel state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object ShowOutOfScopeGetter : (DisplaySettingViewModel.State) -> Boolean {
    override fun invoke(it: DisplaySettingViewModel.State) = it.showOutOfScope
}
