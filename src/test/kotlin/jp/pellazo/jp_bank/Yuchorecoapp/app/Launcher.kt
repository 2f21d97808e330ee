/*
 * Runs the whole app once so a person can look at it; it asserts nothing. It chooses the backend
 * server's data and sets the base-URL property. It touches LinkBrowser.stub, starts the process
 * through HostProcess and launches through AppHost. It then lets the app run for the chosen time.
 * The order matters: the property and the LinkBrowser access come before HostProcess.start. The
 * screenshot and the printed routes come before the activity is torn down and the server stopped.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.gallerio.LinkBrowser
import java.io.File
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"): `mvn -B -o test -Dtest=Launcher`, not part of the default
 * test run. Starts the stand-ins (backend, linking sign-in) on loopback, points the app's settings
 * at them, does the host's part of a process start, launches the manifest's launcher activity (the
 * splash, which starts MainActivity) and runs the main looper for a while; then saves a screenshot
 * to target/launcher.png and prints the route showing.
 *
 * Settings (system properties): launch.seconds (how long the app runs, default 10), launch.data (the
 * launch intent's data, e.g. a login link), launch.fcm (true: launched from a notification),
 * launch.backend.data (the backend stand-in's data file, default its example data).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        // Without launch.backend.data the server starts with its default data; with it, the value
        // is taken as a file path relative to the working directory.
        val backend = System.getProperty("launch.backend.data")
            ?.let { BackendStubServer.start(dataFile = File(it)) } ?: BackendStubServer.start()
        // Set before HostProcess.start so the process start sees this server's address.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        LinkBrowser.stub // the linking SDK's sign-in stand-in; sets gallerio.link.host
        val app = ApplicationProvider.getApplicationContext<App>()
        HostProcess.start(app)
        val host = AppHost(app)

        val intent = Intent()
        System.getProperty("launch.data")?.let { intent.data = Uri.parse(it) }
        // toBoolean on a missing property gives false, so the FCM extra is added only when
        // launch.fcm is "true", in any letter case.
        if (System.getProperty("launch.fcm").toBoolean()) intent.putExtra("FCM", true)
        val main = host.launch(intent)
        // The block never yields a value, so the wait lasts the whole span: launch.seconds=3 gives
        // 3000 ms, unset gives 10000. A non-numeric value throws from toLong.
        host.runUntil<Unit>((System.getProperty("launch.seconds")?.toLong() ?: 10) * 1000) { null }

        val screenshot = File("target/launcher.png")
        // The image goes to target/launcher.png relative to the working directory.
        host.screenshot(main.get(), screenshot)
        println("launcher: ${main.get().javaClass.simpleName} shows ${host.routes(main.get())}; screenshot $screenshot")
        // The activity goes through pause, stop and destroy in lifecycle order, and only then is
        // the server stopped.
        main.pause().stop().destroy()
        backend.stop()
    }
}
