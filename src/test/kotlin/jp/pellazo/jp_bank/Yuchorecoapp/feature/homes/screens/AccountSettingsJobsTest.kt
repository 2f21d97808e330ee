/*
 * Drives the settings view models for mail address change, password change and account deletion
 * against a local BackendStubServer. The repositories are built by hand over an in-memory Room
 * database. setUp starts Maverick, passes the server's base URL as a system property, builds the
 * network and the user repository, then stores a signed-in user's token. Each test calls view
 * model methods, then uses await to run the main looper until the state shows the expected change,
 * and checks the server's log for what reached it. The server is stopped after each test.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.data.HandBuiltNetwork
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MaverickInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.AuthManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ProhibitedDomainsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ReviewDialogDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.reviewdialog.ReviewDialogRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.DeleteReview
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.Delete
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.PassWordChange
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.RemoteConfigRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.signedInUser
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.UserRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomains
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomainsFromDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StartMailAddressChange
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.UpdateMailAddressChangeOtpCode
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account settings of a signed-in user, through the settings view models over the app's use
 * cases and data layer (built by the data modules' own providers) against the backend stand-in:
 * mail address change, password change and account deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so each test starts its own server, which tearDown
     * stops.
     */
    private val backend = BackendStubServer.start()
    private val dispatchers = AppDispatchers()
    /**
     * One UnauthorizedObserver is shared by every view model built in a test.
     */
    private val unauthorized = UnauthorizedObserver()
    /**
     * These lateinit fields are filled in setUp, which runs before each test.
     */
    private lateinit var users: UserRepositoryManager
    private lateinit var tokens: AuthManager
    private lateinit var syncUser: SyncUser

    @After
    fun tearDown() = backend.stop()

    @Before
    fun setUp() {
        // Maverick must be initialised before any of its view models is created.
        MaverickInitializer().create(app)
        // This is set before HandBuiltNetwork is constructed, so any base URL read while building
        // it already points at the server.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        // Each test gets a new in-memory database, so no user or token carries over.
        val localDb = RoomDb(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())
        val encryption = EncryptionUtils(app)
        val session = UserSessionManager(app, encryption)
        val network = HandBuiltNetwork(session, RefreshesDataStoreManager(app), localDb, dispatchers)
        // The user API goes over the bearer client, the token API over the basic one.
        val (basic, bearer) = network.basic to network.bearer
        tokens = network.tokens
        users = UserRepositoryManager(localDb, ApiModule.providesUserApi(bearer), ApiModule.providesTokenApi(basic),
            session, ProhibitedDomainsDataStoreManager(encryption), dispatchers)
        // The view models share this SyncUser to read the user back from the server.
        syncUser = SyncUser(users, tokens, ErrorManager())
        // storeToken suspends; runBlocking completes it before any test starts, so the requests
        // are made as the signed-in user.
        runBlocking { tokens.storeToken(backend.signedInUser()) }
    }

    /**
     * The change screen's view model asks for a code to the new address; the confirm screen's view
     * model (made afresh, as the screen opens) reads the new address and request time back as the
     * screen starts it, turns down a wrong code and takes the right one, ending in the completion
     * dialog with the user's address changed.
     */
    @Test
    fun newAddressIsConfirmedByItsCodeAfterAWrongOne() {
        // Being a local function, each call builds a new confirm view model, as a newly opened
        // screen would.
        fun confirmModel() = MailAddressConfirmViewModel(MailAddressConfirmViewModel.State(),
            UpdateMailAddressChangeOtpCode(users, ErrorManager()), StartMailAddressChange(users, ErrorManager()),
            InsertNewMailForPreference(users), GetNewMailForPreference(users), dispatchers, GetUserForPreference(users),
            syncUser, StoreWipScreen(tokens), InsertTwoFactorTimeForPreference(users), GetTwoFactorTimeForPreference(users),
            unauthorized,
        )
        // with no new address stored, a request for a code still goes out, and is turned down
        val unsent = confirmModel()
        unsent.mailAddressChange(ignoreLimitTime = true)
        // await returns the first non-null dialogContent, or null once its tries run out, which
        // would fail the equality.
        assertEquals(DialogContentCase.GenericError, await { withState(unsent) { it.dialogContent } })

        MailAddressChangeViewModel(MailAddressChangeViewModel.State(), GetUserForPreference(users), syncUser,
            InsertNewMailForPreference(users), dispatchers, StartMailAddressChange(users, ErrorManager()),
            InsertTwoFactorTimeForPreference(users), GetProhibitedDomains(users, RemoteConfigRepositoryManager(dispatchers)),
            GetProhibitedDomainsFromDataStore(users), unauthorized,
        ).apply {
            // Both address fields get the same value before saveNewEmail and mailAddressChange
            // run, in that order.
            emailChanged("changed@example.com")
            newEmailChanged("changed@example.com")
            saveNewEmail()
            mailAddressChange()
            // Waiting for isFinishedSendOTP keeps the code from being read from the log before the
            // server has written it.
            await { withState(this) { it.isFinishedSendOTP }.takeIf { it } }
        }
        // The code is the text after the last ": " in the newest log line about an e-mail change
        // code.
        val code = backend.log.last { "one-time code (e-mail change)" in it }.substringAfterLast(": ")

        val confirm = confirmModel()
        confirm.getTwoFactorTime()
        // A restartTime other than zero is taken as the sign that the stored state has been read
        // back; by then, newEmail must be the changed address.
        assertEquals("changed@example.com", await { withState(confirm) { it }.takeIf { it.restartTime != 0 } }!!.newEmail)

        // The wrong code is chosen so it always differs from the real one: 000001 if the code
        // happens to be 000000, otherwise 000000.
        confirm.otpChanged(if (code == "000000") "000001" else "000000")
        confirm.updateMailAddressChange()
        assertEquals(DialogContentCase.GenericError, await { withState(confirm) { it.dialogContent } })
        confirm.clearDialogContent()
        // (the state store applies each change in turn: wait for the dialog to be gone)
        await { withState(confirm) { it.dialogContent == null }.takeIf { it } }

        confirm.otpChanged(code)
        confirm.updateMailAddressChange()
        assertEquals(DialogContentCase.MailAddressChangeComplete, await { withState(confirm) { it.dialogContent } })
        // The user's email is polled until it differs from the old address, and it must then be
        // the new one.
        assertEquals("changed@example.com", await { withState(confirm) { it.user?.email }?.takeIf { it != "user@example.com" } })
    }

    @Test
    fun passwordChangeIsSentAndReported() {
        // The view model works only through the PassWordChange use case and SyncUser, over the
        // repository built in setUp.
        val model = PWChangeSettingsViewModel(PWChangeSettingsViewModel.State(), PassWordChange(users, ErrorManager()),
            dispatchers, syncUser, GetUserForPreference(users), unauthorized)
        // Both fields hold the same new password before updatePassWord is called.
        model.passwordChanged("new-secret-22")
        model.newPasswordChanged("new-secret-22")
        model.updatePassWord()
        await { withState(model) { it.isUpdated }.takeIf { it } }
        // The server's log line shows the change reached it for the signed-in address.
        assertTrue(backend.log.any { it.endsWith("password changed for user@example.com") })
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() {
        // Deletion also takes DeleteReview, over a ReviewDialogDataStoreManager of its own.
        val model = DeleteAccountViewModel(DeleteAccountViewModel.State(), Delete(users, ErrorManager()), unauthorized,
            GetUserForPreference(users), DeleteReview(ReviewDialogRepositoryManager(ReviewDialogDataStoreManager(EncryptionUtils(app)))))
        model.deleteAccount()
        // Checking the log only after isFinishedDeletion is true keeps the assertion from running
        // before the request is done.
        await { withState(model) { it.isFinishedDeletion }.takeIf { it } }
        assertTrue(backend.log.any { it.endsWith("user deleted: user@example.com") })
    }
}
