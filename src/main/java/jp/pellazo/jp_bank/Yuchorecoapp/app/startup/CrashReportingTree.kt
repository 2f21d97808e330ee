/*
 * A Timber tree that passes every log call on to logNonFatal.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import timber.log.Timber

class CrashReportingTree: Timber.Tree(), NonFatalLogger {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logNonFatal(priority, tag, message, t)
    }
}
