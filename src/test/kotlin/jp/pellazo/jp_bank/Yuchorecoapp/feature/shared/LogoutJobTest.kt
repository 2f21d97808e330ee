/*
 * Signs a user up and in at a BackendStubServer and stores the tokens and a PIN in the app's
 * UserSessionManager. It then calls SessionViewModel.forceLogout and checks three results: the
 * server's log, the cleared PIN and the view model's event. HostProcess starts the app's process
 * against this test's server, which a system property points to. The view model is made on a real
 * Robolectric activity by sessionViewModel. awaitState polls the state until each step shows.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import java.util.UUID
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * In a process of its own (one per test class): the app's singletons of an earlier test in the
 * same process keep collecting the one session DataStore, whose values they can't open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LogoutJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server from this
     * initializer and stops it in tearDown.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = BackendStubServer.start()
    /**
     * Controllers of the activities that sessionViewModel makes. They are destroyed in tearDown so
     * that their view models stop collecting.
     */
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @After
    fun tearDown() {
        activities.forEach { it.destroy() }
        // The property is global to the JVM; clearing it keeps this server's URL from reaching a
        // later test class.
        System.clearProperty(NetworkConfigModule.BASE_URL_PROPERTY)
        server.stop()
    }

    // the forced logout revokes the token at the server, clears the PIN and raises the event
    @Test
    fun forcedLogoutRevokesTokenClearsPinAndRaisesEvent() {
        // Points the app's network config at this test's server. It is set before
        // HostProcess.start builds the app's singletons.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, server.baseUrl)
        HostProcess.start(app)
        val store = HostProcess.singleton<UserSessionManager>(app)
        // A random address for each run, so the sign-up never meets an email that is already
        // taken.
        val email = "logout-${UUID.randomUUID()}@example.com"
        runBlocking {
            store.storeTokens(server.signUpAndSignIn(email))
            // A known PIN, so the empty PIN read at the end shows that the logout cleared it.
            store.setPinCode("1234")
        }
        val viewModel = sessionViewModel(activities)
        // forceLogout is called only once the view model treats the stored tokens as an
        // authenticated session.
        awaitState(viewModel) { it.isAuthenticated() == true }

        viewModel.forceLogout()

        awaitState(viewModel) { it.forceLoggedOutEvent == Event.ON }
        assertTrue(server.log.contains("token revoked for $email"))
        // After the logout the PIN reads as an empty string, not null.
        assertEquals("", runBlocking { store.getPinCode() })
    }
}
