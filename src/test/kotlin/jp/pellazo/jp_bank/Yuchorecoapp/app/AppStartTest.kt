package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.hilt.work.HiltWorkerFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.gallerio.MoneytreeLink
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di.LocalDbModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The host's part of a process start: the manifest's content providers, in their init order. */
    private fun createManifestProviders() {
        // an installed app is signed (the linking SDK's store keys on the signature)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("cafe"))
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    @Test
    fun startInitialisesFirebaseAndTheStartupChainWithTheAppsGraph() {
        createManifestProviders()
        // Firebase from the google-services values, its components found through the manifest
        assertEquals("yuchoreco-placeholder", FirebaseApp.getInstance().options.projectId)
        assertNotNull(FirebaseMessaging.getInstance())
        assertNotNull(FirebaseCrashlytics.getInstance())
        // StrictModeInitializer's dependencies: WorkManager with the app's Hilt worker factory, the SDK
        assertTrue(WorkManager.getInstance(app).configuration.workerFactory is HiltWorkerFactory)
        assertNotNull(MoneytreeLink.instance)
    }

    @Test
    fun databaseOpensFromTheBundledAsset() = runBlocking {
        val db = LocalDbModule().providesAppDatabase(app)
        assertEquals(emptyList<Any>(), db.categoryDao().getCategories().first())
        db.close()
    }
}
