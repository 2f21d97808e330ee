/*
 * Reducer that captures one UnreadSetting and, when applied, returns a copy of the given state
 * with unreadSetting set to it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

private class PointDetailsViewModelFetchUnreadSettingState(private val unreadSetting: UnreadSetting) : (State) -> State {
    override fun invoke(state: State) = state.copy(unreadSetting = unreadSetting)
}
