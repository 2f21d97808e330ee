package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.linkAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation.RefreshesWorkerControllerImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 16 in a process of its own: a refresh queued on the app's WorkManager (started by the app's
 * WorkManagerInitializer with its HiltWorkerFactory) runs the refresh at the backend stand-in and
 * the sync workers it queues fill the app's database.
 */
class RefreshJobTest : StartedApp() {
    @Test
    fun queuedRefreshSyncsAccountsAndTransactionsIntoTheDatabase() {
        backend.linkAccounts(backend.signInTheApp(app).accessToken)

        // the values an earlier start's screens fetched and activated (the holiday list the worker reads)
        val fetched = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        host.runUntil(5_000) { fetched.isComplete.takeIf { it } }
        RefreshesWorkerControllerImpl(WorkManager.getInstance(app)).queueRefreshWorker()

        val db = HostProcess.singleton<AppDatabase>(app).openHelper.readableDatabase
        fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        // the accounts and the transactions are synced by workers of their own, side by side
        assertNotNull(host.runUntil(60_000) { networkUp(); (count("transactions") > 0 && count("accounts") > 0).takeIf { it } })
        assertTrue(backend.log.any { it.startsWith("refresh ") && "started" in it })
    }

    /** The device tells the app's network listeners that its network is up (WorkManager's network constraint). */
    private fun networkUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }
}
