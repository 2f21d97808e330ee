/*
 * Logs through Timber's debug tree with the tag prefixed by ^^, then passes the unprefixed call to
 * logNonFatal.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import timber.log.Timber

class DebugTreeMod: Timber.DebugTree(), NonFatalLogger {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, "^^$tag", message, t)
        logNonFatal(priority, tag, message, t)
    }
}
