/*
 * Turns push notifications on in the session store before launch, then walks from settings to the
 * notification screen. It waits for that screen's settings read in the server's request log and
 * toggles one switch. It then reads the settings back from the server with the stored access
 * token. Asking the server rather than the screen shows the change was sent, not only drawn.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The notification settings from a signed-in start through the app's navigation: with push
 * notifications on, the settings screen reads the user's settings from the server, and a switch
 * turned on is sent to it. In a process of its own (signed-in app).
 */
class NotificationSettingsJobTest : StartedApp() {
    @Test
    fun switchTurnedOnIsKeptByTheServer() {
        signIn()
        val session = HostProcess.singleton<UserSessionManager>(app)
        // Set before launch so the settings screen starts with push notifications on, the state in
        // which it reads the settings from the server.
        runBlocking { session.setNotification("enable") }
        val main = launchPastTheLock()
        host.click(main.get(), app.getString(R.string.home_136__common__16_icon))
        awaitInnerRoute(main, HomeRoute.Setting.mainRoute)
        host.click(main.get(), app.getString(R.string.settings_206__4_0_0__10_button))
        awaitInnerRoute(main, HomeRoute.NotificationSet.mainRoute)
        // backend.log holds one line per request; the toggle waits until the screen's GET has
        // reached the server, and the test fails if it never does.
        host.runUntil(5_000) { backend.log.firstOrNull { "GET /notifications/settings" in it } } ?: error("settings not read")

        host.toggle(main.get(), app.getString(R.string.settings_284__4_4_0_0__4_label))
        // The session keeps the token pair as one JSON string; only access_token is needed for the
        // Bearer header.
        val token = JSONObject(runBlocking { session.getSerializedTokens() }).getString("access_token")
        val salary = host.runUntil(5_000) {
            // Each poll makes a fresh request. single fails if the salary entry is missing or
            // duplicated, and takeIf keeps polling while enabled is still false.
            val settings = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "notifications/settings")
                .header("Authorization", "Bearer $token").build()).execute().use { JSONObject(it.body!!.string()) }.getJSONArray("data")
            (0 until settings.length()).map { settings.getJSONObject(it) }.single { it.getString("id") == "salary" }
                .getJSONObject("attributes").getBoolean("enabled").takeIf { it }
        }
        assertEquals(true, salary)
    }
}
