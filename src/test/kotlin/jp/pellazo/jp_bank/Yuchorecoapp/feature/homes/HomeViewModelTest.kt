package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.HandBuiltNetwork
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MaverickInitializer
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.HolidayDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.MaintenanceMessageDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ProhibitedDomainsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata.FinancialDataRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.holiday.HolidayRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.maintenancemessage.MaintenanceMessageRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.notifications.NotificationsRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes.RefreshesRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.signedInUser
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.RemoteConfigRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.UserRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ConsumeNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.GuidanceDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.guidance.GuidanceRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.BankDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualTransactionCreateViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import kotlinx.coroutines.flow.first
import jp.pellazo.jp_bank.Yuchorecoapp.domain.maintenancemessage.GetMaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLastSuccessRefreshTime
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreRemoteConfigMessageId
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.ApiError
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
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
 * The home dashboard (job 12): HomeViewModel over the app's use cases and data layer (built by the
 * data modules' own providers) against the backend stand-in, after the accounts and transactions
 * were synced from it; and the home view model's rule for refresh errors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStubServer.start()
    private val dispatchers = AppDispatchers()
    private val unauthorized = UnauthorizedObserver()
    private lateinit var financialData: FinancialDataRepositoryManager
    private lateinit var model: HomeViewModel
    private lateinit var bankDetails: () -> BankDetailsViewModel
    private lateinit var manualTransactionCreate: () -> ManualTransactionCreateViewModel
    private val made = mutableListOf<MavericksViewModel<*>>()

    @Before
    fun setUp() {
        HostProcess.bindDeclaredServices(app)
        FirebaseApp.initializeApp(app)
        // the in-app remote-config defaults (the holiday list the periods are cut by)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        MaverickInitializer().create(app)
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val localDb = RoomDb(db)
        val encryption = EncryptionUtils(app)
        val session = UserSessionManager(app, encryption)
        val refreshesStore = RefreshesDataStoreManager(app)
        val network = HandBuiltNetwork(session, refreshesStore, localDb, dispatchers)
        val (basic, tokens, bearer) = Triple(network.basic, network.tokens, network.bearer)
        financialData = FinancialDataRepositoryManager(ApiModule.providesFinancialDataApi(bearer), localDb, refreshesStore, session, dispatchers)
        val users = UserRepositoryManager(localDb, ApiModule.providesUserApi(bearer), ApiModule.providesTokenApi(basic),
            session, ProhibitedDomainsDataStoreManager(encryption), dispatchers)
        val refreshes = RefreshesRepositoryManager(ApiModule.providesRefreshesApi(bearer), refreshesStore, localDb, dispatchers)
        val events = EventRepositoryManager(EventStore())
        val remoteConfig = RemoteConfigRepositoryManager(dispatchers)
        val syncUser = SyncUser(users, tokens, ErrorManager())
        // signed in, the user synced and a PIN set, as sign-in and PIN setup leave it before the home shows
        runBlocking {
            tokens.storeToken(backend.signedInUser())
            syncUser()
            session.setPinCode("1234")
        }

        model = HomeViewModel(
            HomeViewModel.State(),
            syncUser,
            GetUserFlowForPreference(users),
            GetUserForPreference(users),
            GetAccounts(financialData),
            GetTransactions(financialData, tokens,
                GetHolidayList(remoteConfig, HolidayRepositoryManager(HolidayDataStoreManager(encryption)))),
            GetCategories(financialData),
            GetRefreshesAccountGroups(refreshes),
            DeleteRefreshesAccountGroups(refreshes),
            InsertRefreshAccountGroups(refreshes),
            StoreRemoteConfigMessageId(tokens),
            StoreNotificationState(tokens),
            NotificationSetEnable(NotificationsRepositoryManager(ApiModule.providesNotificationsApi(bearer), localDb, dispatchers), ErrorManager()),
            dispatchers,
            GetLastSuccessRefreshTime(refreshes),
            unauthorized,
            GetNewTransactionsEvent(events),
            ConsumeNewTransactionsEvent(events),
            GetUnreadSetting(tokens),
            GetMaintenanceMessage(remoteConfig, MaintenanceMessageRepositoryManager(MaintenanceMessageDataStoreManager(encryption))),
        )
        bankDetails = {
            BankDetailsViewModel(BankDetailsViewModel.State(), syncUser, GetUserFlowForPreference(users), GetAccounts(financialData),
                GetRefreshesAccountGroups(refreshes), DeleteRefreshesAccountGroups(refreshes), InsertRefreshAccountGroups(refreshes),
                GetFinancialSummariesByAccount(financialData), GetGuidanceList(remoteConfig, GuidanceRepositoryManager(GuidanceDataStoreManager(encryption))),
                GetShouldNeverShowGuidance(tokens), SetShouldNeverShowGuidance(tokens), GetUnreadSetting(tokens),
                UpdateTransactions(financialData, ErrorManager()), dispatchers, unauthorized).also { made += it }
        }
        manualTransactionCreate = {
            ManualTransactionCreateViewModel(ManualTransactionCreateViewModel.State(), GetFinancialSummariesByAccount(financialData),
                GetManualTransaction(financialData), CreateManualTransaction(financialData, ErrorManager(), events),
                UpdateManualTransaction(financialData, ErrorManager(), events), DeleteManualTransaction(financialData, ErrorManager(), events)).also { made += it }
        }
    }

    @After
    fun tearDown() {
        // a model left running would read the next test's session, sealed under that test's content key
        listOf(model, *made.toTypedArray()).forEach { it.onCleared() }
        backend.stop()
    }

    @Test
    fun dashboardGroupsTheSyncedAccountsByTypeAndMarksUnreadOnes() {
        runBlocking {
            financialData.syncAccountsPositions(true, emptyList())
            financialData.syncTransactions(null, shouldUnread = true)
        }
        val byType = await { withState(model) { it.accountsByTypeList }.takeIf { it.accounts.size == 5 } }!!
        // one group per type of the stand-in's data, in the types' order
        assertEquals(
            listOf(AccountTypeGroup.Bank, AccountTypeGroup.CreditCard, AccountTypeGroup.DigitalMoney,
                AccountTypeGroup.Points, AccountTypeGroup.Investment).toSet(),
            byType.accounts.map { it.accountTypeGroup }.toSet()
        )
        // accounts with newly synced (unread) transactions are marked unread, the others not
        val unread = byType.accounts.flatMap { it.holders }.filter { it.isUnread }.map { it.account.id }
        assertTrue(unread.isNotEmpty() && "acc-bank-1" in unread)

        // the stored user reaches the state
        assertEquals("user@example.com", await { withState(model) { it.user?.email } })
    }

    @Test
    fun refreshErrorsShowADialogButAnExpiredSessionLogsOut() {
        // an expired session goes to the unauthorized observer (the forced logout)
        model.handleRefreshError(UsecaseResult.Failure(ApiError(ApiId.USER08, 401, null)))
        var loggedOut = false
        runBlocking { unauthorized.takeFirst { loggedOut = true } }
        assertTrue(loggedOut)

        // any other refresh error is shown as its dialog
        model.handleRefreshError(UsecaseResult.Failure(ApiError(ApiId.LINK05, 503, null)))
        // (the state store applies reducers off the main thread: poll it without running the main looper)
        val dialog = (1..100).firstNotNullOfOrNull { withState(model) { it.dialogContent } ?: null.also { Thread.sleep(20) } }
        assertEquals(DialogContentCase.ServerBusy, dialog)
    }

    @Test
    fun accountDetailShowsTheSyncedAccounts() {
        runBlocking { financialData.syncAccountsPositions(true, emptyList()) }
        // job 18: the bank detail as the home opens it gets every synced account from the stand-in
        val bank = bankDetails()
        assertEquals(5, await { withState(bank) { it.accountsFinancialData }?.takeIf { it.size == 5 } }!!.size)
    }

    @Test
    fun manualTransactionIsSavedSignedAndAnOverlongNameOrRepeatAsksFirst() {
        // job 23: a new expense on a manual account, entered as the create screen does
        val create = manualTransactionCreate()
        create.setTransactionId(null, "manual-acc")
        create.setAmount("1200")
        create.setAmount("12a") // not a number: ignored
        create.setIsPlus(false)
        create.setTransactionName("x".repeat(251))
        create.save(true)
        assertEquals(DialogContentCase.TooLongInput, await { withState(create) { it.dialogContent } })
        // (the state store applies each change in turn: wait for the one asked for)
        create.setDialogContent(null)
        create.setTransactionName("Lunch")
        create.setShouldRepeat(true)
        create.save(true)
        assertEquals(DialogContentCase.TurnOnRepeat,
            await { withState(create) { it.dialogContent }.takeIf { it == DialogContentCase.TurnOnRepeat } })
        create.setShouldRepeat(false)
        create.save(true)
        await { withState(create) { it.popBackEvent }.takeIf { it == Event.ON } }
        val stored = runBlocking { financialData.getManualTransactions().first() }.single()
        assertEquals(listOf("manual-acc", "Lunch", -1200.0), listOf(stored.accountId, stored.description, stored.amount))
    }
}
