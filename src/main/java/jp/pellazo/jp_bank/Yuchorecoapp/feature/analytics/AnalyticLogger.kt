/*
 * Base for a sink that records named events for one analytics service.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics

import jp.pellazo.jp_bank.Yuchorecoapp.model.event.AnalyticService

abstract class AnalyticLogger(val service: AnalyticService) {
    abstract fun log(event: String, values: Map<String, *>)
}
