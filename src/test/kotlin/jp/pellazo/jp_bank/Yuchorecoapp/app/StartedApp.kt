package jp.pellazo.jp_bank.Yuchorecoapp.app

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.VerifyPassCodeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start tests' common part: the app's process started as the host starts it, served by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class StartedApp {
    protected val app = ApplicationProvider.getApplicationContext<App>()
    protected val host = AppHost(app)
    protected val backend = BackendStubServer.start()

    @Before
    fun startProcess() {
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        HostProcess.start(app)
    }

    @After
    fun stopBackend() = backend.stop()

    /** Launches the app for a signed-in user with [pin] as the app's PIN, and waits for the lock screen. */
    protected fun launchSignedIn(pin: String): ActivityController<ComponentActivity> {
        val session = HostProcess.singleton<UserSessionManager>(app)
        runBlocking {
            session.storeTokens(backend.signUpAndSignIn("home@example.com"))
            session.setPinCode(pin)
        }
        val main = host.launch()
        checkNotNull(host.runUntil(15_000) { host.routes(main.get()).firstOrNull()?.takeIf { it == LOCKED } })
        return main
    }

    protected companion object {
        val LOCKED = VerifyPassCodeRoute.VerifyPassCode.mainRoute
    }
}
