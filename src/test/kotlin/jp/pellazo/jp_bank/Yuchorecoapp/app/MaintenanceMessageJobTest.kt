/*
 * Feeds Remote Config a source file whose notifications entry holds one message, valid from a day
 * ago to a day ahead. The test then signs in, syncs accounts and unlocks to home, and follows the
 * card from shown to read. The source is chosen through the SOURCE_PROPERTY system property. It is
 * set before the app's launch and cleared after each test, so other tests see the default data.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.OffsetDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The maintenance message from a signed-in start: Remote Config's notifications (the
 * stand-in's example data, with a message in its time window now) show as a card on the home
 * screen; reading it stores its id and takes the card away. In a process of its own (signed-in app).
 */
class MaintenanceMessageJobTest : StartedApp() {
    @After
    fun clearSource() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
    }

    @Test
    fun messageInItsWindowShowsOnHomeUntilRead() {
        val now = OffsetDateTime.now()
        val message = JSONObject().put("id", "maintenance-now").put("title", "Maintenance").put("body", "Updates pause tonight.")
            .put("from", now.minusDays(1).toString()).put("to", now.plusDays(1).toString())
        // The notifications value is itself a JSON string holding an object with a notifications
        // array, so the inner object is serialised with toString before it is put.
        val config = JSONObject(File("stubs/server/data/remote-config.json").readText())
            .put("notifications", JSONObject().put("notifications", JSONArray().put(message)).toString())
        val source = File.createTempFile("remote-config", ".json").apply { writeText(config.toString()) }
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)

        // the home shows the card to a user with linked accounts
        signIn()
        syncAccounts()
        val main = launchPastTheLock()
        // takeIf turns false into null so runUntil keeps waiting, up to 10 s, for the card's body
        // text.
        assertNotNull(host.runUntil(10_000) { host.shows(main.get(), "Updates pause tonight.").takeIf { it } })

        host.click(main.get(), "Click")
        // Negated so the wait ends only once the body text is gone from the screen.
        assertNotNull(host.runUntil(5_000) { (!host.shows(main.get(), "Updates pause tonight.")).takeIf { it } })
        val session = HostProcess.singleton<UserSessionManager>(app)
        // The read id reaches the session store asynchronously, so the store is polled until
        // getRemoteConfigId is non-empty; it must equal the id put into the message above.
        assertEquals("maintenance-now", host.runUntil(5_000) {
            runBlocking { session.getRemoteConfigId() }.takeIf { it.isNotEmpty() }
        })
    }
}
