/*
 * Builds NotificationSetViewModel by hand over an in-memory Room database, a HandBuiltNetwork on
 * the app's own session and refresh stores, and a notifications repository aimed at
 * BackendStubServer. setUp's steps depend on their order: Mavericks is initialised first, the base
 * URL property is set before the network is built, and the token is stored before any request. The
 * single test turns the salary switch on locally, stops the server, then asks to enable the
 * setting. It expects the failed request both to raise a dialog and to turn the switch back off.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MaverickInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.HandBuiltNetwork
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.notifications.NotificationsRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.signedInUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.NotificationData
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification settings' rule for a change the server doesn't take: the switch goes
 * back and the error shows. The view model over the app's use cases and data layer, built by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started with each test instance, before setUp runs, so its baseUrl is ready for the
     * property.
     */
    private val backend = BackendStubServer.start()
    private lateinit var model: NotificationSetViewModel

    @Before
    fun setUp() {
        // Mavericks must be initialised before any view model is created.
        MaverickInitializer().create(app)
        // Set before the network and its APIs are built, so their requests reach this server.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        // In memory only, so nothing persists from one test to the next.
        val localDb = RoomDb(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())
        val network = HandBuiltNetwork(UserSessionManager(app, EncryptionUtils(app)), RefreshesDataStoreManager(app), localDb, AppDispatchers())
        // Stores the server's signed-in user's token so the bearer API calls are authorised.
        runBlocking { network.tokens.storeToken(backend.signedInUser()) }
        val notifications = NotificationsRepositoryManager(ApiModule.providesNotificationsApi(network.bearer), localDb, AppDispatchers())
        // Every use case is passed in directly, so all of them share this one repository, database
        // and server.
        model = NotificationSetViewModel(NotificationSetViewModel.State(), GetCurrentPushToken(),
            RegisterDeviceToken(notifications, ErrorManager()), NotificationSetEnable(notifications, ErrorManager()),
            NotificationData(notifications, ErrorManager()), StoreNotificationState(network.tokens), UnauthorizedObserver())
    }

    /**
     * onCleared ends the view model's work after each test.
     */
    @After
    fun tearDown() = model.onCleared()

    @Test
    fun changeTheServerCannotTakeIsTurnedBackAndItsErrorShown() {
        // the switch turned on, as the screen does, while the server can't be reached
        model.salaryChanged(true)
        // Confirming the switch is on first means a later off state can only come from the failed
        // request.
        await { withState(model) { it.salary }.takeIf { it } }
        // With the server gone, the enable request below cannot be answered.
        backend.stop()
        model.enableNotificationSet(NotificationSettingsType.Salary, true)
        // Waits for any dialog; !! fails the test if await yields nothing.
        val state = await { withState(model) { it }.takeIf { it.dialogContent != null } }!!
        assertFalse(state.salary)
    }
}
