/*
 * Checks the category migration that the session view model runs as an activity starts. Each call
 * to the helper inserts a manual transaction with an empty category, starts a session view model,
 * and waits for the row's category to be filled. The backend's request log then shows whether the
 * categories were fetched again.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.sessionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * In a process of its own: the category migration the session view model runs at each start syncs the
 * categories from the backend stand-in (at most once a day while the table holds them) and gives
 * records without a category the "uncategorized" one.
 */
class CategoryMigrationJobTest : StartedApp() {
    @Test
    fun migrationSyncsCategoriesOnceADayAndGivesUncategorizedRecordsTheirId() {
        backend.signInTheApp(app)
        val db = HostProcess.singleton<AppDatabase>(app)
        // each start's session view model migrates as its activity is created
        fun migrated(id: String): String? {
            runBlocking { db.manualTransactionsDao().insertTransactions(listOf(uncategorized(id))) }
            sessionViewModel(activities)
            // ifEmpty turns a still-empty category into null, so the wait lasts until the
            // migration writes one; !! fails if the row is gone.
            return host.runUntil(15_000) { runBlocking { db.manualTransactionsDao().getTransaction(id) }!!.categoryId.ifEmpty { null } }
        }

        val first = migrated("manual-1")
        // Read with raw SQL, so the expected id comes from what the sync stored; moveToFirst must
        // find a row before getString.
        val uncategorizedId = db.openHelper.readableDatabase
            .query("SELECT id FROM categories WHERE mtEntityKey = 'uncategorized'").use { it.moveToFirst(); it.getString(0) }
        assertEquals(uncategorizedId, first)
        // a second start the same day reads the stored categories
        assertEquals(uncategorizedId, migrated("manual-2"))
        // Exactly one fetch across two starts shows that the second start used the stored table.
        assertEquals(1, backend.log.count { it == "GET /categories" })
    }

    /**
     * The empty string in the category position is what the migration must replace.
     */
    private fun uncategorized(id: String) =
        ManualTransactionEntity(id, "cash", "2026-12-01T12:00:00+09:00", -500.0, "lunch", "", null, "2026-12-01T12:00:00+09:00", "2026-12-01T12:00:00+09:00")
}
