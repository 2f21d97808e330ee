package jp.pellazo.jp_bank.Yuchorecoapp.app

import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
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
}
