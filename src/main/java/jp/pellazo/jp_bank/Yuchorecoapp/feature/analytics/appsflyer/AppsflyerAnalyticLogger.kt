/*
 * Logger tied to the AppsFlyer service value, so the manager hands it only events whose services
 * include AppsFlyer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.appsflyer

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticLogger
import jp.pellazo.jp_bank.Yuchorecoapp.model.event.AnalyticService

import timber.log.Timber

class AppsflyerAnalyticLogger @Inject constructor() : AnalyticLogger(AnalyticService.AppsFlyer) {
    override fun log(event: String, values: Map<String, *>) {
        // Only writes the event to the debug log through Timber.
        Timber.d("AppsFlyer event $event, values $values")
    }
}
