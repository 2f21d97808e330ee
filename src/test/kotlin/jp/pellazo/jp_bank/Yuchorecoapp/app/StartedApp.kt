/*
 * Each test gets a fresh BackendStubServer when its instance is built. @Before points the base-URL
 * property at that server and starts the process. @After destroys the recorded activities, drains
 * the main looper and stops the server. Subclasses combine signIn, syncAccounts and the launch
 * helpers: launchToTheLock waits for the passcode route, launchPastTheLock types 1234 to reach
 * home, and awaitInnerRoute waits for a settled inner route. The launch helpers add their
 * controllers to activities, so teardown ends them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import java.time.LocalDate
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.VerifyPassCodeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata.FinancialDataRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import kotlinx.coroutines.runBlocking
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The start tests' common part: the app's process started as the host starts it, served by the
 * backend stand-in (its newest transaction on [newestTransactionOn], by default today).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class StartedApp(newestTransactionOn: LocalDate = LocalDate.now()) {
    protected val app = ApplicationProvider.getApplicationContext<App>()
    protected val host = AppHost(app)
    protected val backend = BackendStubServer.start(newestOn = newestTransactionOn)

    @Before
    fun startProcess() {
        // Set before HostProcess.start so the process start sees this test's server and not an
        // earlier one.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        HostProcess.start(app)
    }

    /** Activities the test started (as for session view models): they end with the test, as with the process. */
    protected val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @After
    fun stopBackend() {
        // Only controllers added by the helpers here are destroyed; an activity a subclass
        // launches straight through host.launch is not in the list.
        activities.forEach { it.destroy() }
        // Compose's main dispatcher (one per process) posts once and waits for that post to run: a
        // post the test's end drops would hold the next start's effects in this process for good
        shadowOf(Looper.getMainLooper()).idle()
        // The server stops only after the main looper has been drained.
        backend.stop()
    }

    /** The backend stand-in's user past its one-time code, with the PIN 1234, as sign-in and PIN setup leave it. */
    protected fun signIn() {
        backend.signInTheApp(app)
    }

    /** The signed-in user's linked accounts synced from the stand-in (a user without any sees the linking start, which clears the local data). */
    protected fun syncAccounts() = runBlocking {
        // runBlocking holds the test thread until the sync ends, so a launch right after it sees
        // the synced accounts.
        HostProcess.made<FinancialDataRepositoryManager>(app).syncAccountsPositions(true, emptyList())
    }

    /** Starts through the launcher, and waits for the app lock. */
    protected fun launchToTheLock(): ActivityController<ComponentActivity> {
        // Recorded so teardown destroys the activity.
        val main = host.launch().also { activities += it }
        // firstOrNull is the outermost route, compared exactly with LOCKED; on timeout the error
        // lists the routes seen.
        host.runUntil(15_000) { host.routes(main.get()).firstOrNull()?.takeIf { it == LOCKED } } ?: error("no app lock: ${host.routes(main.get())}")
        return main
    }

    /** Starts through the launcher, past the app lock (PIN 1234) into home. */
    protected fun launchPastTheLock(): ActivityController<ComponentActivity> {
        val main = launchToTheLock()
        "1234".forEach { host.click(main.get(), "$it") }
        // Home counts as reached once the outermost route starts with the home root route,
        // whatever the inner routes show.
        host.runUntil(15_000) { host.routes(main.get()).firstOrNull()?.takeIf { it.startsWith(HomeRoute.Root.mainRoute) } }
            ?: error("not at home")
        return main
    }

    /** The app left (the activity stopped) and, a second later, resumed, as a user switching back to it. */
    protected fun leaveAndResume(main: ActivityController<ComponentActivity>) {
        main.pause().stop()
        // The null block makes this a fixed one-second wait between stop and restart.
        host.runUntil(1_000) { null }
        main.restart().start().resume()
    }

    /** Waits until the innermost navigation host shows [route] alone (its screen's transition ended). */
    protected fun awaitInnerRoute(main: ActivityController<ComponentActivity>, route: String) {
        // settled must hold as well, so clicks after this land on the finished screen and not on
        // one still moving in; on timeout the error lists the routes seen.
        host.runUntil(10_000) { host.routes(main.get()).lastOrNull()?.takeIf { it.startsWith(route) && host.settled(main.get()) } }
            ?: error("not at $route: ${host.routes(main.get())}")
    }

    protected companion object {
        /**
         * The passcode verification route, which launchToTheLock expects as the outermost route of
         * a signed-in launch.
         */
        val LOCKED = VerifyPassCodeRoute.VerifyPassCode.mainRoute
    }
}
