/*
 * No-argument action that always passes HowToChangeStartDate.NO_CHANGE to the injected setter,
 * ignoring any current value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

private class SelectNoChangeAction(private val setHowToChange: (HowToChangeStartDate) -> Unit) : () -> Unit {
    override fun invoke() {
        setHowToChange(HowToChangeStartDate.NO_CHANGE)
    }
}
