/*
 * Wraps the manager as a plain function, so callers log an event simply by invoking this object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.model.event.AnalyticEvent

class LogAnalyticEvent @Inject constructor(
    private val manager: AnalyticManager
) : (AnalyticEvent) -> Unit {
    override fun invoke(event: AnalyticEvent) {
        manager.log(event)
    }
}
