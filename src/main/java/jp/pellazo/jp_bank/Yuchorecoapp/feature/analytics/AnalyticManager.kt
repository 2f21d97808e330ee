/*
 * Contract for switching debug output, registering loggers and sending events on to them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics

import jp.pellazo.jp_bank.Yuchorecoapp.model.event.AnalyticEvent

interface AnalyticManager {
    fun enableDebugLog(enabled: Boolean)
    fun addWorker(logger: AnalyticLogger)
    fun log(event: AnalyticEvent)
}
