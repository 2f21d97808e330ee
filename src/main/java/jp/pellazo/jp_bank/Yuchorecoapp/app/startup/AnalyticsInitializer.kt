/*
 * Sets up analytics at startup: the entry point injects the manager and the logger set, debug
 * logging is turned off, and each logger is added as a worker. Timber starts first, so the final
 * log line has a tree.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.startup.Initializer
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.app.di.appEntryPoint
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticLogger
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticManager
import timber.log.Timber

class AnalyticsInitializer : Initializer<Unit> {
    @Inject
    lateinit var analyticManager: AnalyticManager
    @Inject
    lateinit var loggers: Set<@JvmSuppressWildcards AnalyticLogger>

    override fun create(context: Context) {
        // This must run before either lateinit field is read, or the read throws.
        context.appEntryPoint.inject(this)
        analyticManager.enableDebugLog(false)
        loggers.forEach {
            analyticManager.addWorker(it)
        }

        Timber.d("Initialized Analytics")
    }

    override fun dependencies(): List<Class<TimberInitializer>> {
        return listOf(TimberInitializer::class.java)
    }
}
