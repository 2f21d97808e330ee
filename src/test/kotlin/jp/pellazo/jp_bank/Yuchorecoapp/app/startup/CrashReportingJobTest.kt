/*
 * Logs through Timber and counts the event files Crashlytics writes under the app's files
 * directory. One error line must give exactly one event file within ten seconds. After a warning
 * and an excluded error message, a two-second wait must leave the count at one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import java.io.File
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import timber.log.Timber

/**
 * The tree the process start plants (TimberInitializer) reports error lines to Crashlytics
 * as non-fatal events (kept in the app's files until sent), lower lines and the excluded messages not.
 */
class CrashReportingJobTest : StartedApp() {
    @Test
    fun errorLinesBecomeNonFatalEventsExceptTheExcludedOnes() {
        Timber.e("the statement could not be read")
        assertNotNull(host.runUntil(10_000) { events().takeIf { it == 1 } })

        Timber.w("a warning")
        Timber.e("Worker RefreshesWorker: Failure")
        // An event that must not appear cannot be awaited, so the test waits a fixed two seconds
        // before counting again.
        host.runUntil(2_000) { null }
        assertEquals(1, events())
    }

    /** The non-fatal events Crashlytics has written for its open sessions. */
    private fun events() = File(app.filesDir, ".crashlytics.v3").walk().count { it.isFile && it.name.startsWith("event") }
}
