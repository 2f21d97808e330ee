package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import java.net.HttpURLConnection
import java.net.URL
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.NavHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigation
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 1: the start's first-screen routing. MainScreen's start destination, the switcher, with the
 * session view model the app's Hilt graph makes, after the host's start (the manifest's providers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SwitcherStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val backend = BackendStubServer.start()

    @get:Rule(order = 0)
    val hostStart = object : ExternalResource() {
        override fun before() {
            System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
            HostProcess.start(app)
            // the host activity of the compose rule, which the app's manifest does not declare
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newUserLandsOnTheWelcomeScreen() = assertFirstRoute(OnboardingRoute.Top.mainRoute)

    @Test
    fun signedInUserLandsHome() {
        runBlocking { UserSessionManager(app, EncryptionUtils(app)).storeTokens(signedIn("home@example.com")) }
        assertFirstRoute(HomeRoute.Root.mainRoute)
    }

    private fun assertFirstRoute(prefix: String) {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, SwitcherRoute) {
                composable(SwitcherRoute) {
                    SwitcherScreen(it.arguments, it.savedStateHandle, navHostController = nav, isLaunchedByNotification = false)
                }
                composable(HomeRoute.Root) { Text("home") }
                navigation(OnboardingRoute.Top, OnboardingRoute.Root) {
                    composable(OnboardingRoute.Top) { Text("welcome") }
                }
            }
        }
        compose.waitUntil(15_000) { nav.currentDestination?.route?.startsWith(prefix) == true }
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
