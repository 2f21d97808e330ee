/*
 * Fans each event out to the registered loggers whose service the event names, after optionally
 * echoing the event to the debug log. Loggers added after an event is logged never see that event.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticLogger
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticManager
import jp.pellazo.jp_bank.Yuchorecoapp.model.event.AnalyticEvent

import timber.log.Timber

class AnalyticManagerImpl : AnalyticManager {
    private var enabledLog = false
    /**
     * A set, so re-adding the same instance keeps one entry.
     */
    private val loggers = mutableSetOf<AnalyticLogger>()

    override fun enableDebugLog(enabled: Boolean) {
        enabledLog = enabled
    }

    override fun addWorker(logger: AnalyticLogger) {
        loggers.add(logger)
    }

    override fun log(event: AnalyticEvent) {
        if (enabledLog) {
            Timber.tag("AnalyticLogger")
                .d(
                    """
                    Event: ${event.event}
                    Services:  ${event.services}
                    Values: ${event.values}
                """.trimIndent()
                )
        }

        loggers.forEach { logger ->
            if (event.services.contains(logger.service)) {
                logger.log(event.event, event.values)
            }
        }
    }
}
