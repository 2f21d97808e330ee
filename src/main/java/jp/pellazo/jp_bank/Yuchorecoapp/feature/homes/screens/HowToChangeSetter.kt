/*
 * Adapts setHowToChange on the given view model into a function value, forwarding each
 * HowToChangeStartDate unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

private class HowToChangeSetter(private val receiver: DisplaySettingViewModel) : (HowToChangeStartDate) -> Unit {
    override fun invoke(p1: HowToChangeStartDate) {
        receiver.setHowToChange(p1)
    }
}
