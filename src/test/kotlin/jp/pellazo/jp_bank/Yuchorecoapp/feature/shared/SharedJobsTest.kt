package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import backendstub.BackendStubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.di.appEntryPoint
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.WorkManagerInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.DEFAULT_RETRY_COUNT
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RefreshTokenFallbackWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The worker jobs of feature/shared, through the app's Hilt graph, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SharedJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = UserSessionManager(context, EncryptionUtils(context))

    companion object {
        private lateinit var server: BackendStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStubServer.start()
            System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(NetworkConfigModule.BASE_URL_PROPERTY)
            server.stop()
        }
    }

    // job 37: the fallback worker refreshes the tokens; a used-up refresh token ends in logout
    @Test
    fun tokenFallbackWorkerRefreshesTokensOrAsksForLogout() = runBlocking {
        val first = signUpAndSignIn("token-${UUID.randomUUID()}@example.com")
        store.storeTokens(first)

        assertEquals(ListenableWorker.Result.success(), worker<RefreshTokenFallbackWorker>().doWork())
        val refreshed = store.getSerializedTokens()
        assertNotEquals(refreshToken(first), refreshToken(refreshed))

        // The first refresh token was spent by the refresh above.
        store.storeTokens(first)
        assertEquals(
            ListenableWorker.Result.failure(workDataOf("logout" to true)),
            worker<RefreshTokenFallbackWorker>(runAttemptCount = DEFAULT_RETRY_COUNT).doWork(),
        )
    }

    /** A worker made by the app's HiltWorkerFactory, as WorkManager makes it. */
    private inline fun <reified W : ListenableWorker> worker(runAttemptCount: Int = 0): W {
        val initializer = WorkManagerInitializer().also { context.appEntryPoint.inject(it) }
        val executor = Executors.newSingleThreadExecutor()
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), initializer.hiltWorkerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        return initializer.hiltWorkerFactory.createWorker(context, W::class.java.name, params) as W
    }

    /** Signs a new user up at the stand-in and returns the password grant's token body. */
    private fun signUpAndSignIn(email: String): String {
        post("users", JSONObject().put("email", email).put("password", "Passw0rd!"))
        return post(
            "oauth/token",
            JSONObject().put("grant_type", "password").put("username", email).put("password", "Passw0rd!"),
        )
    }

    private fun refreshToken(tokens: String) = JSONObject(tokens).getString("refresh_token")

    private fun post(path: String, body: JSONObject): String {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        check(connection.responseCode in 200..299) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }
}
