/*
 * Stateless selector returning the howToChange value, possibly null, from a
 * DisplaySettingViewModel state snapshot.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

private object HowToChangeGetter : (DisplaySettingViewModel.State) -> HowToChangeStartDate? {
    override fun invoke(it: DisplaySettingViewModel.State) = it.howToChange
}
