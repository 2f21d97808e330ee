package jp.pellazo.jp_bank.Yuchorecoapp.app

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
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

    /** Activities the test started (as for session view models): they end with the test, as with the process. */
    protected val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @After
    fun stopBackend() {
        activities.forEach { it.destroy() }
        backend.stop()
    }
}
