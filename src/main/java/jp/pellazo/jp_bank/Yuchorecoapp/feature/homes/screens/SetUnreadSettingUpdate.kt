/*
 * Reducer holding an UnreadSetting; invoking it returns a copy of the prior state whose
 * unreadSetting is replaced by that value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

internal class SetUnreadSettingUpdate(
    private val unreadSetting: UnreadSetting
): (SecurityCashDetailsViewModel.State) -> SecurityCashDetailsViewModel.State {
    override fun invoke(prev: SecurityCashDetailsViewModel.State) = prev.copy(
        unreadSetting = unreadSetting
    )
}
