/*
 * Reducer that copies the home state with the UnreadSetting given at construction, leaving every
 * other field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

internal class HomeViewModelFetchUnreadSetting(private val unreadSetting: UnreadSetting) : Function1<HomeViewModel.State, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State): HomeViewModel.State = state.copy(
        unreadSetting = unreadSetting
    )
}
