package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.NotificationManager
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start (job 1) through MainActivity as the host launches it, and push messages (job 26).
 * Not compiled yet: it moves to src/test/kotlin/.../app/ when MainActivity and FCMService are built
 * (they wait on feature/homes); SwitcherStartTest covers job 1 at the switcher until then.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val host = AppHost(app)
    private val backend = BackendStubServer.start()

    @Before
    fun setUp() {
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        HostProcess.start(app)
    }

    @After
    fun tearDown() = backend.stop()

    // job 1: the switcher sends a new user to the welcome screen and a signed-in one home
    @Test
    fun newUserLandsOnWelcomeAndSignedInUserOnHome() {
        val first = host.launch()
        assertNotNull(host.runUntil(15_000) {
            host.routes(first.get()).lastOrNull()?.takeIf { it.startsWith(OnboardingRoute.Top.mainRoute) }
        })
        first.pause().stop().destroy()

        runBlocking { UserSessionManager(app, EncryptionUtils(app)).storeTokens(signedIn("home@example.com")) }
        val second = host.launch()
        assertNotNull(host.runUntil(15_000) {
            host.routes(second.get()).firstOrNull()?.takeIf { it.startsWith(HomeRoute.Root.mainRoute) }
        })
    }

    // job 26: a push message as Firebase delivers it posts a notification that opens the app
    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Salary")
            putString("gcm.n.body", "Your salary arrived")
        }))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val opens = shadowOf(posted.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra("FCM", false))
    }

    /** Signs a new user up at the stand-in and returns the password grant's token body. */
    private fun signedIn(email: String): String {
        post("users", JSONObject().put("email", email).put("password", "Passw0rd!"))
        return post("oauth/token", JSONObject().put("grant_type", "password").put("username", email).put("password", "Passw0rd!"))
    }

    private fun post(path: String, body: JSONObject): String {
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        check(connection.responseCode in 200..299) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }
}
