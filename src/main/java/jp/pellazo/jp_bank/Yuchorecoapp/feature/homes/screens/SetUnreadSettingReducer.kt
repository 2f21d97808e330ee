/*
 * Reducer bound to one UnreadSetting when it is built; each call copies the state with
 * unreadSetting replaced by it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

private class SetUnreadSettingReducer(private val unreadSetting: UnreadSetting) :
    (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(currentState: BankDetailsViewModel.State) =
        currentState.copy(unreadSetting = unreadSetting)
}
