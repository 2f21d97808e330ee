/*
 * Builds one signed-in data layer per test and tears it down again. The constructor binds
 * services, starts Firebase and Mavericks, and points the API providers at the stub server's URL.
 * It then wires the session, network, repositories and SyncUser in dependency order, and finishes
 * with a blocking sign-in sequence. The use-case factories build fresh holiday, guidance and
 * summary use cases over the shared remote config and encryption, and syncAll fills the in-memory
 * database. View models registered through made are cleared, and the server stopped, by close,
 * which SignedInHomeTest calls after every test.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.airbnb.mvrx.MavericksViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MaverickInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.HandBuiltNetwork
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.GuidanceDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.HolidayDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ProhibitedDomainsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata.FinancialDataRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.guidance.GuidanceRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.holiday.HolidayRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes.RefreshesRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.RemoteConfigRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.signedInUser
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.UserRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home screens' data layer as the data modules build it (over an in-memory database of the app),
 * served by the backend stand-in, with its user signed in, synced and a PIN set, as sign-in and PIN
 * setup leave it before the home shows. View models made over it are put in [made] and cleared by
 * [close]: a model left running would read the next test's session, sealed under another content key.
 */
class SignedInHome(app: Application, val backend: BackendStubServer = BackendStubServer.start(newestOn = null)) {
    val dispatchers = AppDispatchers()
    val unauthorized = UnauthorizedObserver()
    internal val events = EventRepositoryManager(EventStore())
    val remoteConfig = RemoteConfigRepositoryManager(dispatchers)
    /**
     * Only models passed through made(model) are added here, and only those are cleared by close.
     */
    val made = mutableListOf<MavericksViewModel<*>>()
    internal val encryption = EncryptionUtils(app)
    val session: UserSessionManager
    val financialData: FinancialDataRepositoryManager
    val users: UserRepositoryManager
    val refreshes: RefreshesRepositoryManager
    val network: HandBuiltNetwork
    val syncUser: SyncUser
    /**
     * A fresh in-memory Room database, so each SignedInHome starts from empty tables. Field
     * initializers run in declaration order before the init block, so this database already exists
     * when the network is built below.
     */
    val localDb = RoomDb(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())

    init {
        HostProcess.bindDeclaredServices(app)
        // FirebaseApp must be initialised before FirebaseRemoteConfig.getInstance on the next
        // line, which cannot return the default instance without it.
        FirebaseApp.initializeApp(app)
        // the in-app remote-config defaults (the holiday list the periods are cut by)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // Mavericks is configured before any view model made over this home is constructed.
        MaverickInitializer().create(app)
        // Set before any ApiModule provider is called below, so that every API built here
        // addresses the stub server.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        session = UserSessionManager(app, encryption)
        val refreshesStore = RefreshesDataStoreManager(app)
        // The network supplies the basic and bearer clients and the token store that every
        // repository below depends on, so it is built first.
        network = HandBuiltNetwork(session, refreshesStore, localDb, dispatchers)
        val bearer = network.bearer
        // financialData, users and refreshes share this one database and refreshes store, so what
        // one of them syncs is read by the others.
        financialData = FinancialDataRepositoryManager(ApiModule.providesFinancialDataApi(bearer), localDb, refreshesStore, session, dispatchers)
        users = UserRepositoryManager(localDb, ApiModule.providesUserApi(bearer), ApiModule.providesTokenApi(network.basic),
            session, ProhibitedDomainsDataStoreManager(encryption), dispatchers)
        refreshes = RefreshesRepositoryManager(ApiModule.providesRefreshesApi(bearer), refreshesStore, localDb, dispatchers)
        syncUser = SyncUser(users, network.tokens, ErrorManager())
        // The token must be stored before syncUser runs, since the user API it calls is built over
        // the bearer client; the PIN is set last, as after PIN setup.
        runBlocking {
            // a new install's store (Robolectric keeps the one refreshes store, an earlier test's cursor in it)
            refreshesStore.clearRefreshes()
            network.tokens.storeToken(backend.signedInUser())
            syncUser()
            session.setPinCode("1234")
        }
    }

    /**
     * A getter, so callers always reach the network's own token store.
     */
    val tokens get() = network.tokens

    fun getHolidayList() = GetHolidayList(remoteConfig, HolidayRepositoryManager(HolidayDataStoreManager(encryption)))

    fun getGuidanceList() = GetGuidanceList(remoteConfig, GuidanceRepositoryManager(GuidanceDataStoreManager(encryption)))

    /**
     * The token store is passed for two parameters, and a new holiday-list use case is built on
     * every call.
     */
    fun getFinancialSummaries() = GetFinancialSummaries(financialData, tokens, tokens, getHolidayList())

    /** The accounts, positions, categories and transactions synced from the stand-in, as the home's refresh leaves them. */
    fun syncAll() = runBlocking {
        // Run in this order inside runBlocking, so the database is filled by the time syncAll
        // returns.
        financialData.syncAccountsPositions(true, emptyList())
        financialData.syncCategories()
        financialData.syncTransactions(null, shouldUnread = false)
    }

    /**
     * Returns the same model, so a constructor call can be wrapped inline, as the job tests do.
     */
    fun <M : MavericksViewModel<*>> made(model: M): M = model.also { made += it }

    fun close() {
        // Models are cleared first, and the server is stopped only after that.
        made.forEach { it.onCleared() }
        backend.stop()
    }
}

/** The home screens' job tests: each test on a [SignedInHome] of its own, closed after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class SignedInHomeTest {
    /**
     * Built in a field initializer, so JUnit's new instance per test method gives each test its
     * own home, database and server.
     */
    protected val home = SignedInHome(ApplicationProvider.getApplicationContext())

    /**
     * Runs after every test, including a failing one.
     */
    @After
    fun closeHome() = home.close()
}
