/*
 * Starts the app as a signed-in user with no linked accounts and opens the linking screen from
 * home by its button text. It then starts the link, watches the server's log for the stored link
 * token, and watches the app's own Room database for synced accounts.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import com.gallerio.LinkBrowser
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * Account linking from the start: a signed-in user without linked accounts connects from
 * home's linking card; the SDK's pages run in the host's browser against the sign-in stand-in, the
 * link is stored at the backend stand-in and the linked accounts are synced.
 */
class MtLinkStartJobTest : StartedApp() {
    // the SDK reads its host as the process starts
    private val stub = LinkBrowser.stub

    @Test
    fun connectFromHomeLinksAndSyncsTheAccounts() {
        signIn()
        val main = launchPastTheLock()
        host.click(main.get(), "Button mtLink 115")
        awaitInnerRoute(main, HomeRoute.MoneyTreeDetails.mainRoute)
        host.click(main.get(), "Button mtLink 120")

        // Polls up to 30 seconds for the POST that stores the link token.
        assertNotNull(host.runUntil(30_000) { backend.log.lastOrNull { it == "POST /users/me/link_token" } })
        // Reads the process's database singleton directly, not through a repository.
        val db = HostProcess.singleton<AppDatabase>(app).openHelper.readableDatabase
        // Counts account rows for up to 60 seconds; any row means the sync after linking ran, and
        // use closes the cursor.
        assertNotNull(host.runUntil(60_000) { db.query("SELECT COUNT(*) FROM accounts").use { it.moveToFirst(); it.getInt(0) }.takeIf { it > 0 } })
    }
}
