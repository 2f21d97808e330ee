/*
 * Sends a footer analytics event for a tab change, reading the screen name from the current state
 * and the tabs from the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendFooterEvent

class SendAnalyticsLogState(
    private val oldTab: String,
    private val newTab: String,
) : (SessionViewModel.State) -> Unit {
    override fun invoke(state: SessionViewModel.State) {
        sendFooterEvent(
            screenName = state.screenName,
            oldTab = oldTab,
            newTab = newTab
        )
    }
}
