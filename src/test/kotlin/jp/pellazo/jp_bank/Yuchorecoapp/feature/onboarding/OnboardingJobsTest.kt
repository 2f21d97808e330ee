package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStubServer
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login.LoginViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password.PWChangeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password.PWRecoveryViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SendEmailViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SignUpViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup.SetUpPinCodeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding jobs through their view models as the app's Hilt graph builds them (the Mavericks
 * factories registered in OnboardingModule and PinCodeModule), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnboardingJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val session = UserSessionManager(app, EncryptionUtils(app))
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        HostProcess.start(app)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the session store outlives one test in this process: no step is left in progress
        runBlocking { session.setWipScreen(WipScreen.NONE.screenName) }
    }

    private fun <S : MavericksState, VM : MavericksViewModel<S>> create(
        factory: com.airbnb.mvrx.MavericksViewModelFactory<VM, S>, state: S,
    ): VM = factory.create(ActivityViewModelContext(activity, null), state)!!

    /** Runs the main looper until the view model's state meets [done]. */
    private fun <S : MavericksState> MavericksViewModel<S>.awaitState(done: (S) -> Boolean): S {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = withState(this) { it }
            if (done(state)) return state
            check(System.currentTimeMillis() < end) { "timed out in $state" }
            Thread.sleep(20)
        }
    }

    private fun signUpOnServer(email: String, password: String) {
        val http = URL("${server.baseUrl}users").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        assertEquals(201, http.responseCode)
    }

    private fun lastCode(email: String): String =
        server.log.last { it.startsWith("one-time code (login) for $email:") }.substringAfterLast(' ')

    /** Waits until the step is stored and a code for [email] was sent (both run asynchronously). */
    private fun SendEmailViewModel.awaitStep(step: WipScreen, email: String) = awaitState {
        it.getTwoFactorTimeAsync.complete && runBlocking { session.getWipScreen() } == step.screenName &&
            server.log.any { line -> line.startsWith("one-time code (login) for $email:") }
    }

    private fun login(email: String, password: String) {
        val login = create(LoginViewModel, LoginViewModel.State())
        login.emailChanged(email)
        login.passwordChanged(password)
        login.login {}
        login.awaitState { it.isFinishedLoggedIn }
    }

    @Test
    fun loginChecksTheAddressThenSignsInAndKeepsTheMail() = runBlocking {
        signUpOnServer("login@example.com", "correct-horse-1")
        val login = create(LoginViewModel, LoginViewModel.State())
        // a malformed address is refused before any request
        login.emailChanged("login@")
        login.passwordChanged("correct-horse-1")
        login.login {}
        assertEquals(DialogContentCase.LoginFailed, login.awaitState { it.dialogContent != null }.dialogContent)
        login.clearDialogContent()
        // a wrong password comes back from the server as a dialog
        login.emailChanged("login@example.com")
        login.passwordChanged("wrong-password")
        login.login {}
        assertNotNull(login.awaitState { it.dialogContent != null }.dialogContent)
        login.clearDialogContent()
        login.passwordChanged("correct-horse-1")
        login.login {}
        login.awaitState { it.isFinishedLoggedIn }
        assertEquals("login@example.com", session.getNewMail())
        assertTrue(session.getSerializedTokens().contains("access_token"))
    }

    @Test
    fun twoFactorCodeIsSentAndOnlyTheRightCodeUnlocks() = runBlocking {
        signUpOnServer("otp@example.com", "correct-horse-2")
        login("otp@example.com", "correct-horse-2")
        val sendEmail = create(SendEmailViewModel, SendEmailViewModel.State())
        sendEmail.sendInitialOtpCode(isRecoveryPassword = false)
        sendEmail.awaitStep(WipScreen.TWO_FA_LOGIN, "otp@example.com")
        val code = lastCode("otp@example.com")
        val passwordStepTokens = session.getSerializedTokens()
        // a wrong code is answered with a dialog
        sendEmail.otpChanged(if (code == "000000") "111111" else "000000")
        sendEmail.otpAuthenticate()
        assertNotNull(sendEmail.awaitState { it.dialogContent != null }.dialogContent)
        sendEmail.clearDialogContent()
        sendEmail.otpChanged(code)
        sendEmail.otpAuthenticate()
        sendEmail.awaitState { it.isOtpEnabled }
        assertTrue(session.getSerializedTokens() != passwordStepTokens)
    }

    @Test
    fun signUpLoadsTheProhibitedDomainsThenRegistersAndSignsIn() = runBlocking {
        val values = File.createTempFile("remote-config", ".json")
        values.writeText("""{"prohibited_domains":["blocked.example"]}""")
        System.setProperty("yuchorecoapp.remote_config", values.path)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()

        val signUp = create(SignUpViewModel, SignUpViewModel.State())
        signUp.loadProhibitedDomain()
        val loaded = signUp.awaitState { it.prohibitedDomainsState != SignUpViewModel.ProhibitedDomainsState.NONE }
        assertEquals(listOf("blocked.example"), loaded.prohibitedDomains)

        signUp.emailChanged("new@example.com")
        signUp.passwordChanged("long-enough-1")
        signUp.signUp()
        signUp.awaitState { it.isFinishedLoggedIn }
        assertEquals("new@example.com", session.getNewMail())
        // the same address again is refused by the server
        signUp.setFinishedLoggedIn(false)
        signUp.signUp()
        assertNotNull(signUp.awaitState { it.dialogContent != null }.dialogContent)
    }

    @Test
    fun passwordResetSendsACodeAndSetsTheNewPassword() = runBlocking {
        signUpOnServer("reset@example.com", "old-password-1")
        val recovery = create(PWRecoveryViewModel, PWRecoveryViewModel.State())
        // an unknown address gets a dialog
        recovery.emailAddressChanged("nobody@example.com")
        recovery.startPassWordReset()
        assertNotNull(recovery.awaitState { it.dialogContent != null }.dialogContent)
        recovery.clearDialogContent()
        recovery.emailAddressChanged("reset@example.com")
        recovery.saveNewMail()
        recovery.startPassWordReset()
        recovery.awaitState { it.isFinishedSendOTP }

        val sendEmail = create(SendEmailViewModel, SendEmailViewModel.State())
        sendEmail.sendInitialOtpCode(isRecoveryPassword = true)
        sendEmail.restartOtp(ignoreLimitTime = true)
        sendEmail.awaitStep(WipScreen.TWO_FA_PASSWORD_CHANGE, "reset@example.com")
        sendEmail.otpChanged(lastCode("reset@example.com"))
        sendEmail.otpAuthenticate()
        sendEmail.awaitState { it.isOtpEnabled }

        val change = create(PWChangeViewModel, PWChangeViewModel.State())
        assertEquals("reset@example.com", change.awaitState { it.newEmail.isNotEmpty() }.newEmail)
        change.passwordChanged("new-password-1")
        change.updatePassWord()
        change.awaitState { it.isUpdated }
        login("reset@example.com", "new-password-1")
    }

    @Test
    fun pinSetupStoresTheCodeTheBiometricChoiceAndTheStep() = runBlocking {
        val pin = create(SetUpPinCodeViewModel, SetUpPinCodeViewModel.State())
        pin.setWipScreen(WipScreen.SETUP_PIN_CODE)
        pin.storeCode("2580")
        pin.storeBiometric("enable")
        pin.awaitState { it.storeBiometricAsync.complete }
        assertEquals(WipScreen.SETUP_PIN_CODE.screenName, session.getWipScreen())
        assertEquals("2580", session.getPinCode())
        assertEquals("enable", session.getBiometric())
        // a code of another length is not kept
        pin.storeCode("25")
        pin.awaitState { true }
        Thread.sleep(100)
        assertEquals("", session.getPinCode())
    }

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
            server.stop()
            System.clearProperty(NetworkConfigModule.BASE_URL_PROPERTY)
            System.clearProperty("yuchorecoapp.remote_config")
        }
    }
}
