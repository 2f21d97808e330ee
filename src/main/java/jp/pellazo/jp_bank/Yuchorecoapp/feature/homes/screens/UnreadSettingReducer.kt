/*
 * Returns a copy of the state with unreadSetting replaced by the value captured in the
 * constructor; other fields are unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

internal class UnreadSettingReducer(
    private val unreadSetting: UnreadSetting
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {
    override fun invoke(
        state: CreditCardDetailsViewModel.State
    ) = state.copy(unreadSetting = unreadSetting)
}
