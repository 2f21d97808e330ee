/*
 * Runs the update check and RefreshTokenFallbackWorker through the app's real Hilt graph, against
 * one BackendStubServer shared by the whole class. The server and its base URL property are set
 * once before any test. HostProcess starts the app's process before each test, and the activities
 * that hold view models are destroyed after each test. The update test feeds an app_version
 * through useRemoteConfig and reads the session view model's flags. The worker test builds workers
 * with the app's HiltWorkerFactory and calls doWork directly, so no WorkManager scheduling takes
 * part.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import backendstub.BackendStubServer
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.withState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.di.appEntryPoint
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.WorkManagerInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.DEFAULT_RETRY_COUNT
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RefreshTokenFallbackWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The update gate and the worker jobs of feature/shared, through the app's Hilt graph, against the
 * backend stand-in (the forced logout: LogoutJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SharedJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read asks the process that HostProcess started for the current test
     * instead of holding one from an earlier test.
     */
    private val store get() = HostProcess.singleton<UserSessionManager>(context)
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    companion object {
        // One server for the whole class, so users signed up in one test remain for the next; the
        // tests use random emails to avoid clashes.
        private lateinit var server: BackendStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStubServer.start()
            // Set before any test's HostProcess.start, so every process in this class talks to
            // this server.
            System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(NetworkConfigModule.BASE_URL_PROPERTY)
            // Also clears the Remote Config source that remoteAppVersion left behind.
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
            server.stop()
        }
    }

    /**
     * Each test starts the app's process afresh.
     */
    @Before
    fun startProcess() = HostProcess.start(context)

    // the view models' collectors end with their activities (as when the process ends)
    @After
    fun destroyActivities() = activities.forEach { it.destroy() }

    // Remote Config app_version against the app's version (1.0.18)
    @Test
    fun updateGateAsksForcedUpdateBelowTheSupportedVersion() {
        // A supported version of 99.0.0 lies above the app's own version, so the gate must force
        // the update.
        remoteAppVersion(supported = "99.0.0", latest = "99.0.0", supportedDate = 20000101)
        // Waits until shouldForceUpdate is true and keeps that state to check the optional flag.
        val forced = awaitState(sessionViewModel(activities)) { it.shouldForceUpdate }
        // A forced update does not also ask for the optional one.
        assertFalse(forced.shouldOptionalUpdate)
    }

    // the fallback worker refreshes the tokens; a used-up refresh token ends in logout
    @Test
    fun tokenFallbackWorkerRefreshesTokensOrAsksForLogout() = runBlocking {
        // The password grant's token body, which holds the refresh token the worker will spend.
        val first = server.signUpAndSignIn("token-${UUID.randomUUID()}@example.com")
        store.storeTokens(first)

        // With runAttemptCount 0 and a valid refresh token, the worker refreshes and succeeds.
        assertEquals(ListenableWorker.Result.success(), worker<RefreshTokenFallbackWorker>().doWork())
        val refreshed = store.getSerializedTokens()
        // The server hands out a new refresh token, so the stored one differs from the first.
        assertNotEquals(refreshToken(first), refreshToken(refreshed))

        // The first refresh token was spent by the refresh above.
        store.storeTokens(first)
        // With runAttemptCount at DEFAULT_RETRY_COUNT, the rejected refresh ends the work as a
        // failure that carries logout=true.
        assertEquals(
            ListenableWorker.Result.failure(workDataOf("logout" to true)),
            worker<RefreshTokenFallbackWorker>(runAttemptCount = DEFAULT_RETRY_COUNT).doWork(),
        )
    }

    /** A worker made by the app's HiltWorkerFactory, as WorkManager makes it. */
    private inline fun <reified W : ListenableWorker> worker(
        input: Data = Data.EMPTY,
        runAttemptCount: Int = 0,
    ): W {
        // The initializer gets its hiltWorkerFactory by injection through the app's entry point.
        // This is the factory the app gives WorkManager.
        val initializer = WorkManagerInitializer().also { context.appEntryPoint.inject(it) }
        // Backs both the worker's background executor and its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Progress and foreground updates are answered with a future that is already complete, so
        // the worker never waits on them.
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        // The arguments in order: id, input, tags, runtime extras, attempt count, generation,
        // background executor, coroutine context, task executor, worker factory, progress updater
        // and foreground updater.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), initializer.hiltWorkerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        // The factory picks the worker by its class name and injects its dependencies; the cast
        // assumes the name matches W.
        return initializer.hiltWorkerFactory.createWorker(context, W::class.java.name, params) as W
    }

    private fun remoteAppVersion(supported: String, latest: String, supportedDate: Int) {
        // Builds {app_version_for_android: {supported, latest, supported_date}}, which
        // useRemoteConfig stores as a string under app_version.
        val version = JSONObject().put(
            "app_version_for_android",
            JSONObject().put("supported", supported).put("latest", latest).put("supported_date", supportedDate),
        )
        useRemoteConfig("app_version" to version)
    }

    /**
     * Reads refresh_token from a token response body.
     */
    private fun refreshToken(tokens: String) = JSONObject(tokens).getString("refresh_token")
}
