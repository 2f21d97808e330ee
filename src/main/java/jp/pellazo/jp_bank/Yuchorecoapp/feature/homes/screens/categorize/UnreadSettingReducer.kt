/*
 * Copies the state with unreadSetting replaced by the UnreadSetting held since construction, so
 * each application gives the same field value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

class UnreadSettingReducer(
    private val setting: UnreadSetting
) : (State) -> State {
    override fun invoke(state: State) = state.copy(unreadSetting = setting)
}
