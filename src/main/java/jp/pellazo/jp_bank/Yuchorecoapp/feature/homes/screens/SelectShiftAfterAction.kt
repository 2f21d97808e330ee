/*
 * No-argument action that passes HowToChangeStartDate.SHIFT_AFTER to the injected setter each time
 * it runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

private class SelectShiftAfterAction(private val setHowToChange: (HowToChangeStartDate) -> Unit) : () -> Unit {
    override fun invoke() {
        setHowToChange(HowToChangeStartDate.SHIFT_AFTER)
    }
}
