/*
 * Carries one UnreadSetting for the digital money details view model and stores it in a copy of
 * the state on each invoke. The constructor argument is non-null, so this reducer cannot clear the
 * setting.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Replaces the unread setting in the state wholesale with the value captured at construction.
 */
internal class DigitalMoneySetUnreadSettingReducer(private val unreadSetting: UnreadSetting) :
    (DigitalMoneyDetailsViewModel.State) -> DigitalMoneyDetailsViewModel.State {
    override fun invoke(setState: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return setState.copy(unreadSetting = unreadSetting)
    }

}
