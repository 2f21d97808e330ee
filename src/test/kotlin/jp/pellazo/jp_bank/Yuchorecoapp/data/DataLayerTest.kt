/*
 * Exercises three data pieces directly, without the app's process start. UserSessionManager is
 * used with EncryptionUtils over the real DataStore. The Room DAOs run over an in-memory database.
 * Firebase Remote Config runs with the XML defaults and a fetch source chosen by system property.
 * The Remote Config test turns the main looper by hand through awaitOnMainLooper, since the tasks
 * report there and a blocked test thread would never let them finish.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.io.File
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.userSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.ConfigKey
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.getSettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun tokensAreStoredEncryptedAndReadBack() = runBlocking {
        // The same EncryptionUtils serves the store and the direct decrypt checks below, so both
        // work with the same keys.
        val encryptionUtils = EncryptionUtils(context)
        val store = UserSessionManager(context, encryptionUtils)
        store.storeTokens("""{"access_token":"a1","refresh_token":"r1"}""")
        assertEquals("""{"access_token":"a1","refresh_token":"r1"}""", store.getSerializedTokens())
        // Reads the raw DataStore value to see what is actually stored: non-empty and without the
        // plain field name.
        val sealed = context.userSessionDataStore.data.first().serializedTokens
        assertNotEquals("", sealed)
        assertEquals(-1, sealed.indexOf("access_token"))
        // a value sealed under another key name, or damaged, does not open
        assertNull(encryptionUtils.decryptOrNull("other", sealed))
        // Keeps the name "token" and replaces only the last four characters of the stored value;
        // opening must then fail with null.
        assertNull(encryptionUtils.decryptOrNull("token", sealed.dropLast(4) + "AAAA"))
        // clear drops the tokens only
        store.setPinCode("1234")
        // clear must empty the tokens but keep the PIN set just before it.
        store.clear()
        assertEquals("", store.getSerializedTokens())
        assertEquals("1234", store.getPinCode())
    }

    @Test
    fun financialSummariesJoinVisibleTransactionsWithCategoryAndAccount() = runBlocking {
        // allowMainThreadQueries because runBlocking runs the DAO calls on the test's own thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.accountDao().insertAccounts(listOf(AccountEntity(
            "acc1", 1, "bank", 1, "bank", "demand_deposit", null, "JPY", 1000.0, 1000.0,
            null, null, "key", "Bank", "Savings", null, null, "2024-01-01"
        )))
        db.categoryDao().insertCategories(listOf(CategoryEntity("cat1", "Food", "expense", "food", null, null)))
        // Both transactions share account and category and differ in isHidden, so the summaries
        // must leave out t2.
        db.transactionDao().insertTransactions(listOf(
            TransactionEntity("t1", 1, "acc1", "2024-01-02", -500.0, "Lunch", "cat1", true, "c", "u"),
            TransactionEntity("t2", 2, "acc1", "2024-01-03", -700.0, "Hidden", "cat1", false, "c", "u", isHidden = true),
        ))
        // first() takes the summaries flow's current emission.
        val summaries = db.financialDataDao().getFinancialSummaries().first()
        assertEquals(listOf("t1"), summaries.map { it.transactionId })
        // nameJa comes from the category joined through cat1, typeGroup from the account joined
        // through acc1.
        assertEquals("Food", summaries.single().nameJa)
        assertEquals("bank", summaries.single().typeGroup)
        db.close()
    }

    @Test
    fun remoteConfigReadsDefaultsFromXmlAndFetchedValuesOverThem() {
        // FirebaseRemoteConfig.getInstance needs a default FirebaseApp, so one is initialised for
        // the Robolectric application.
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_setting_url_defaults)
        // A zero minimum interval lets the second read below fetch again instead of reusing the
        // first result.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
        val key = ConfigKey.SETTING_URL.key
        // a fetched source without the key leaves the defaults in force
        val source = File.createTempFile("remote-config", ".json")
        // An empty JSON object stands for a fetch that returns no keys.
        source.writeText("{}")
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
        try {
            // !! fails the test if getSettingUrls gives null; with nothing fetched, the
            // privacy-policy URL comes from the XML defaults.
            val defaults = awaitOnMainLooper { getSettingUrls(remoteConfig, key) }!!.toModel()
            assertEquals("https://www.bank.example/policy/privacy/pcy_prv_statement.html", defaults.privacyPolicy)

            // The fetched value replaces the whole JSON string: toModel is expected to read the
            // tos entry as license, and privacyPolicy, present only in the defaults, becomes null.
            source.writeText("""{"$key": "{\"faq\":null,\"tos\":[{\"id\":4,\"title\":\"L\",\"url\":\"http://127.0.0.1/license\"}],\"chatboturl\":null}"}""")
            val fetched = awaitOnMainLooper { getSettingUrls(remoteConfig, key) }!!.toModel()
            assertEquals("http://127.0.0.1/license", fetched.license)
            assertNull(fetched.privacyPolicy)
        } finally {
            // Cleared in finally so later tests in the same JVM do not read this file.
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        }
    }

    // The remote-config tasks report on the main looper, so the call runs elsewhere while it turns.
    private fun <T> awaitOnMainLooper(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        // The test thread idles the main looper every 5 ms so the tasks' callbacks run; without
        // this loop the block would never complete.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The result is already complete here, so runBlocking only unwraps the value or rethrows
        // the block's exception.
        return runBlocking { result.await() }
    }
}
