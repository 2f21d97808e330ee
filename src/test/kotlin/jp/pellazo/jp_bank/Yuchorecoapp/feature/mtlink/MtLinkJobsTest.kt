/*
 * Wires the link flow by hand on a plain AppCompatActivity. MtLinkManager drives the SDK from that
 * activity; MtLinkHandler answers its events with link and unlink use cases over repositories
 * aimed at BackendStubServer; LinkBrowser answers the pages the SDK opens. setUp's order matters:
 * start the host process, set the base URL, build the network and store a token, and only then
 * attach the manager to the activity lifecycle and the handler to the manager. Each test first
 * links by showing authorization and browsing, then waits for the handler's success flag. The
 * server's request log shows which calls arrived.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.gallerio.LinkBrowser
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.data.HandBuiltNetwork
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.withState
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di.MtLinkProviderModule
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.implementation.MtLinkManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ProhibitedDomainsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.signedInUser
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.UserRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LinkMtConnection
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UnlinkMtConnection
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation.MtLinkHandler
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import jp.pellazo.jp_bank.Yuchorecoapp.data.mtlink.MtLinkManager as MtLinkRepositoryManager

/**
 * Link details and link logout/unlink as the app joins them (linking from the
 * start: MtLinkStartJobTest): the activity's
 * MtLinkManager drives the SDK (initialised by MoneytreeInitializer, against the sign-in stand-in),
 * MtLinkHandler answers its events through the app's use cases and data layer (built by the data
 * modules' own providers) against the backend stand-in. The test plays the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MtLinkJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * setup() takes the activity to resumed, so the manager added as a lifecycle observer in setUp
     * is brought up to that state at once.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    /**
     * The lambda gives the browser the current activity whenever it asks for one.
     */
    private val browser = LinkBrowser(app) { host.get() }
    /**
     * Started with the instance and stopped in tearDown; the details test also stops it early.
     */
    private val backend = BackendStubServer.start()
    /**
     * One dispatcher set shared by the network, the repositories, the manager and the handler's
     * scope.
     */
    private val dispatchers = AppDispatchers()
    /**
     * Shared by the network, the link repository and the user repository, so all read the token
     * stored in setUp.
     */
    private val session = UserSessionManager(app, EncryptionUtils(app))
    /**
     * Assigned in setUp, after the process and network exist.
     */
    private lateinit var interactor: MtLinkManager
    private lateinit var handler: MtLinkHandler
    private lateinit var getUser: GetUserForPreference

    @Before
    fun setUp() {
        // the link's analytics events need the default Firebase app; the details model, the app's initializers
        HostProcess.start(app)
        // Prepared before any SDK page can open.
        browser.setUp()
        // Set before HandBuiltNetwork builds its APIs, so they reach this server.
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val network = HandBuiltNetwork(session, RefreshesDataStoreManager(app), RoomDb(db), dispatchers)
        // bearer serves the authorised APIs; basic serves only the token API below.
        val (basic, tokens, bearer) = Triple(network.basic, network.tokens, network.bearer)
        val repository = MtLinkRepositoryManager(ApiModule.providesMtLinkApi(bearer), dispatchers, session)
        val users = UserRepositoryManager(RoomDb(db), ApiModule.providesUserApi(bearer), ApiModule.providesTokenApi(basic),
            session, ProhibitedDomainsDataStoreManager(EncryptionUtils(app)), dispatchers)
        // Reads the user as the server reports it; the logout test polls it for the connection
        // state.
        getUser = GetUserForPreference(users)
        // Stored before any link call, so bearer requests act as the server's signed-in user.
        runBlocking { tokens.storeToken(backend.signedInUser()) }

        // as MainActivity's MtHandler joins them in its onCreate
        interactor = MtLinkManager(host.get(), MtLinkProviderModule().providesMoneytreeLink(), dispatchers)
        handler = MtLinkHandler(interactor, LinkMtConnection(repository), UnlinkMtConnection(repository),
            getUser, CoroutineScope(dispatchers.io))
        // host.destroy() in tearDown takes this observer through the end of the lifecycle.
        host.get().lifecycle.addObserver(interactor)
        // Events from the manager reach the handler only through this observer, registered under
        // MtHandler's class.
        interactor.addObserver(MtHandler::class, handler.observer())
    }

    @After
    fun tearDown() {
        host.destroy()
        backend.stop()
    }

    // the link details screen's model shows the linked user, and a failed fetch as its dialog
    @Test
    fun detailsModelShowsTheLinkedUserOrTheErrorDialog() {
        // showAuthorization opens the SDK's page and browse answers it; together they complete one
        // link.
        runBlocking { interactor.showAuthorization() }
        browser.browse()
        // takeIf keeps await polling while the handler's success flag is false.
        await { handler.isLinkConnectionSuccess.value.takeIf { it } }
        // as the screen gets it: from the app's Mavericks factories, on the activity
        val model = MtLinkDetailsViewModel.create(ActivityViewModelContext(host.get(), null), MtLinkDetailsViewModel.State())!!

        model.fetchUser()
        // mtConnection is null until a fetch answers, so await polls until it is set.
        assertEquals(MtConnectionState.Connected, await { withState(model) { it.user?.mtConnection } })

        // With the server stopped, the next fetch must fail and set dialogContent.
        backend.stop()
        model.fetchUser()
        assertNotNull(await { withState(model) { it.dialogContent } })
    }

    @Test
    fun logoutUnlinksTheBackendOnlyWhenAsked() {
        runBlocking { interactor.showAuthorization() }
        browser.browse()
        await { handler.isLinkConnectionSuccess.value.takeIf { it } }

        // a logout that keeps the backend link (as the sign-in screens ask for it)
        runBlocking { interactor.logoutMt(false) }
        browser.browse()
        // The SDK side is logged out even though the server is untouched.
        assertFalse(interactor.isLoggedIn())

        // Links again so the second logout has a session to end.
        runBlocking { interactor.showAuthorization() }
        browser.browse()
        // true asks the logout to unlink at the server as well.
        runBlocking { interactor.logoutMt(true) }
        browser.browse()
        // getUser is a suspend call, so it runs blocking inside the polled block; polling
        // continues until the server reports Disconnected.
        val unlinked = await { runBlocking { getUser()!!.mtConnection }.takeIf { it == MtConnectionState.Disconnected } }
        assertEquals(MtConnectionState.Disconnected, unlinked)
        // only the second logout unlinked the backend
        assertEquals(1, backend.log.count { it == "DELETE /users/me/link_token" })
    }
}
