/*
 * Signs in and links a user at the backend, then launches the app past its lock. It then polls the
 * app's Room database until both the accounts table and the transactions table have rows. Finally
 * it checks the backend log for a refresh that started.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager

import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.linkAccounts
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * From the start: a linked user's start, past the app lock, queues the refresh on the app's
 * WorkManager (started by the app's WorkManagerInitializer with its HiltWorkerFactory), which runs
 * the refresh at the backend stand-in, and the sync workers it queues fill the app's database.
 */
class RefreshJobTest : StartedApp() {
    @Test
    fun aLinkedUsersStartRefreshesAndSyncsAccountsAndTransactions() {
        // signInTheApp gives back a session whose accessToken links this user at the backend
        // before the app starts.
        backend.linkAccounts(backend.signInTheApp(app).accessToken)
        // Starting past the lock is what queues the refresh.
        launchPastTheLock()

        // Raw SQLite access through Room's open helper, used to count rows without going through
        // the DAOs.
        val db = HostProcess.singleton<AppDatabase>(app).openHelper.readableDatabase
        // COUNT(*) always yields exactly one row, read from its first column.
        fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        // the accounts and the transactions are synced by workers of their own, side by side
        assertNotNull(host.runUntil(60_000) { (count("transactions") > 0 && count("accounts") > 0).takeIf { it } })
        // The backend log must show a refresh that started.
        assertTrue(backend.log.any { it.startsWith("refresh ") && "started" in it })
    }
}
