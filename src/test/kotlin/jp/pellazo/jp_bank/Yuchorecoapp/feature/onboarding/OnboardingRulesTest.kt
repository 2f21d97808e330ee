/*
 * Creates SignUpViewModel and SetUpPinCodeViewModel from their Mavericks factories on a plain
 * activity, so they get their dependencies as the running app supplies them. Their rules are
 * checked against one BackendStubServer shared by the whole class. awaitState is the common wait:
 * it drains the main looper and rereads the state until a condition holds or 15 seconds pass. The
 * sign-up test first feeds remote config from a temporary JSON file; the PIN test reads what the
 * session store kept.
 */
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
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SignUpViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup.SetUpPinCodeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding rules the jobs rest on (the jobs themselves: OnboardingFromTheStart), through the
 * view models as the app's Hilt graph builds them (the Mavericks factories registered in
 * OnboardingModule and PinCodeModule), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnboardingRulesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The same encrypted session store the view models write, read here to check what they kept.
     */
    private val session = UserSessionManager(app, EncryptionUtils(app))
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        HostProcess.start(app)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the session store outlives one test in this process: no step is left in progress
        runBlocking { session.setWipScreen(WipScreen.NONE.screenName) }
    }

    /**
     * The args are null; !! fails at once if the factory returns none.
     */
    private fun <S : MavericksState, VM : MavericksViewModel<S>> create(
        factory: com.airbnb.mvrx.MavericksViewModelFactory<VM, S>, state: S,
    ): VM = factory.create(ActivityViewModelContext(activity, null), state)!!

    /** Runs the main looper until the view model's state meets [done]. */
    private fun <S : MavericksState> MavericksViewModel<S>.awaitState(done: (S) -> Boolean): S {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Runs queued main-thread work before each read of the state.
            shadowOf(Looper.getMainLooper()).idle()
            val state = withState(this) { it }
            if (done(state)) return state
            // The condition is tested before the clock, so a state reached at the last moment
            // still passes; after the deadline the message carries the last state.
            check(System.currentTimeMillis() < end) { "timed out in $state" }
            // The short sleep lets background coroutines progress between polls.
            Thread.sleep(20)
        }
    }

    @Test
    fun signUpLoadsTheProhibitedDomainsThenRegistersAndSignsIn() = runBlocking {
        // The remote config values sit in a temporary file whose path goes out through the
        // property below.
        val values = File.createTempFile("remote-config", ".json")
        values.writeText("""{"prohibited_domains":["blocked.example"]}""")
        System.setProperty("yuchorecoapp.remote_config", values.path)
        // Defaults first, then fetch and activate; idling the looper lets those tasks finish
        // before the model reads values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()

        val signUp = create(SignUpViewModel, SignUpViewModel.State())
        signUp.loadProhibitedDomain()
        // Any state other than NONE ends the wait, whether loading succeeded or not.
        val loaded = signUp.awaitState { it.prohibitedDomainsState != SignUpViewModel.ProhibitedDomainsState.NONE }
        assertEquals(listOf("blocked.example"), loaded.prohibitedDomains)

        signUp.emailChanged("new@example.com")
        signUp.passwordChanged("long-enough-1")
        signUp.signUp()
        signUp.awaitState { it.isFinishedLoggedIn }
        // The registered address is kept in the session as the new mail.
        assertEquals("new@example.com", session.getNewMail())
        // the same address again is refused by the server
        signUp.setFinishedLoggedIn(false)
        signUp.signUp()
        // The server refuses the repeated address, and the model raises a dialog.
        assertNotNull(signUp.awaitState { it.dialogContent != null }.dialogContent)
    }

    @Test
    fun aPinOfAnotherLengthIsNotKept() = runBlocking<Unit> {
        val pin = create(SetUpPinCodeViewModel, SetUpPinCodeViewModel.State())
        // one store after the other: each runs on a coroutine of its own
        pin.storeCode("2580")
        // Each poll does a blocking read of the session; the stored PIN must become 2580.
        pin.awaitState { runBlocking { session.getPinCode() } == "2580" }
        pin.storeCode("25")
        // A two-digit PIN leaves an empty stored PIN, not 25.
        pin.awaitState { runBlocking { session.getPinCode() } == "" }
    }

    companion object {
        /**
         * One server for the whole class, since JUnit makes a new instance per test.
         */
        private lateinit var server: BackendStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStubServer.start()
            // Set once before any test, so every view model's network reaches this server.
            System.setProperty(NetworkConfigModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing both properties keeps them out of later test classes in the same JVM.
            System.clearProperty(NetworkConfigModule.BASE_URL_PROPERTY)
            System.clearProperty("yuchorecoapp.remote_config")
        }
    }
}
