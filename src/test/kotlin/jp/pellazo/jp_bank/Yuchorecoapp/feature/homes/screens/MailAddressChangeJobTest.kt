package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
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
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenFailureListener
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ConverterFactoryModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.InterceptorModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.OkHttpClientModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.RetrofitModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.ApiErrorAdapter
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.NetworkErrorMapper
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.RefreshTokenAuthenticator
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mail address change (job 32): the change screen's view model asks the backend stand-in for a code
 * to the new address, the confirm screen's view model (made afresh, as the screen opens) reads the
 * new address and request time back as the screen starts it, turns down a wrong code and takes the
 * right one, ending in the completion dialog with the user's address changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailAddressChangeJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStubServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newAddressIsConfirmedByItsCodeAfterAWrongOne() {
        MaverickInitializer().create(app)
        System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, backend.baseUrl)
        val dispatchers = AppDispatchers()
        val localDb = RoomDb(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())
        val encryption = EncryptionUtils(app)
        val session = UserSessionManager(app, encryption)
        val converters = setOf(ConverterFactoryModule.providesBasicRetrofit())
        val errors = ApiErrorAdapter(NetworkErrorMapper())
        val config = NetworkConfigModule.provideNetworkConfig()
        val basic = RetrofitModule.providesBasicRetrofit(
            OkHttpClientModule.providesBasicOkHttpClientClient(InterceptorModule.providesBasicAuthentication(), emptySet()),
            converters, errors, config)
        val basicUrlEncoded = RetrofitModule.providesBasicUrlEncodedRetrofit(
            OkHttpClientModule.providesBasicUrlEncodedOkHttpClientClient(InterceptorModule.providesBasicUrlEncodedAuthentication(), emptySet()),
            converters, errors, config)
        val tokens = AuthManager(ApiModule.providesTokenApi(basic), ApiModule.providesBasicUrlEncodedApi(basicUrlEncoded),
            session, RefreshesDataStoreManager(app), localDb, dispatchers)
        val bearer = RetrofitModule.providesBearerRetrofit(
            OkHttpClientModule.providesBearerOkHttpClientClient(InterceptorModule.providesBearerAuthentication(tokens), emptySet(),
                RefreshTokenAuthenticator(object : TokenFailureListener { override fun tokenWorkerFallback() = Unit }, tokens)),
            converters, errors, config)
        val users = UserRepositoryManager(localDb, ApiModule.providesUserApi(bearer), ApiModule.providesTokenApi(basic),
            session, ProhibitedDomainsDataStoreManager(encryption), dispatchers)
        val syncUser = SyncUser(users, tokens, ErrorManager())
        runBlocking { tokens.storeToken(backend.signedInUser()) }
        val unauthorized = UnauthorizedObserver()

        MailAddressChangeViewModel(MailAddressChangeViewModel.State(), GetUserForPreference(users), syncUser,
            InsertNewMailForPreference(users), dispatchers, StartMailAddressChange(users, ErrorManager()),
            InsertTwoFactorTimeForPreference(users), GetProhibitedDomains(users, RemoteConfigRepositoryManager(dispatchers)),
            GetProhibitedDomainsFromDataStore(users), unauthorized,
        ).apply {
            emailChanged("changed@example.com")
            newEmailChanged("changed@example.com")
            saveNewEmail()
            mailAddressChange()
            await { withState(this) { it.isFinishedSendOTP }.takeIf { it } }
        }
        val code = backend.log.last { "one-time code (e-mail change)" in it }.substringAfterLast(": ")

        val confirm = MailAddressConfirmViewModel(MailAddressConfirmViewModel.State(),
            UpdateMailAddressChangeOtpCode(users, ErrorManager()), StartMailAddressChange(users, ErrorManager()),
            InsertNewMailForPreference(users), GetNewMailForPreference(users), dispatchers, GetUserForPreference(users),
            syncUser, StoreWipScreen(tokens), InsertTwoFactorTimeForPreference(users), GetTwoFactorTimeForPreference(users),
            unauthorized,
        )
        confirm.getTwoFactorTime()
        assertEquals("changed@example.com", await { withState(confirm) { it }.takeIf { it.restartTime != 0 } }!!.newEmail)

        confirm.otpChanged(if (code == "000000") "000001" else "000000")
        confirm.updateMailAddressChange()
        assertEquals(DialogContentCase.GenericError, await { withState(confirm) { it.dialogContent } })
        confirm.clearDialogContent()

        confirm.otpChanged(code)
        confirm.updateMailAddressChange()
        assertEquals(DialogContentCase.MailAddressChangeComplete, await { withState(confirm) { it.dialogContent } })
        assertEquals("changed@example.com", await { withState(confirm) { it.user?.email }?.takeIf { it != "user@example.com" } })
    }
}
