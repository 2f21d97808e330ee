/*
 * Hosts the app's Compose UI in a Hilt-injected activity and routes outside events into the
 * activity-scoped SessionViewModel that MainScreen also reads. onCreate runs its setup once, in
 * order: edge-to-edge layout, lifecycle observer, MoneyTree handler, content, thread policy,
 * notification channel, FCM token fetch, a collector that mirrors the handler's web-session
 * connection into the session state, and the launch intent's link. handleLoginLink waits on
 * session state until the lock screen has been shown and then dismissed, and only then passes the
 * URI on. MainScreen puts update or terms dialogs above a NavHost that starts at the switcher
 * route.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.viewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.TermsOfServiceUpdateDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.MyApplicationTheme
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.Routes
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.configure
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.CustomTabNavigatorCallback
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.OpenCustomTab
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.NavHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.VerifyPassCodeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.backQueueString
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.startsWithCurrentRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.LocalDateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.dateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.openPlayStore
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.HandlePasswordlessIntent
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.VerifyPassCodeScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MoneyTreeDetailsScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.onBoardingNavGraph
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.EventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
@ExperimentalMaterial3Api
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var externalNavigator: ExternalNavigator

    @Inject
    lateinit var mtHandler: MtHandler

    @Inject
    lateinit var handlePasswordlessIntent: HandlePasswordlessIntent

    @Inject
    lateinit var unauthorizedObserver: UnauthorizedObserver

    /**
     * Registered as a lifecycle observer in onCreate, so it gets this activity's lifecycle
     * callbacks from then on.
     */
    @Inject
    lateinit var tokenFallBackManager: TokenFallBackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars before any
        // content is attached.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(tokenFallBackManager)

        mtHandler.init(this)

        // Defaults to false when the "FCM" extra is missing; it reaches MainScreen as
        // isLaunchedByNotification and then SwitcherScreen.
        val isReceivedNotification = intent.getBooleanExtra("FCM", false)

        setContent {
            // Provides the date-time formatter built from the current context and the injected
            // MtHandler to every composable under MainScreen.
            CompositionLocalProvider(
                LocalDateTimeFormatter provides LocalContext.current.dateTimeFormatter(),
                LocalMtHandlerProvider provides mtHandler
            ) {
                MainScreen(externalNavigator, isReceivedNotification, unauthorizedObserver)
            }
        }

        // Installs a thread policy that permits every operation, so StrictMode reports and
        // penalizes nothing on the thread that calls this.
        if (Build.VERSION.SDK_INT > 9) {
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        // Channel "1" is created on every launch with high importance; for an ID that already
        // exists, the system keeps the channel and only updates its name and description.
        val channelId: String? = "1"
        val channelName: CharSequence? = "バナー表示"
        val channelDescription: String? = "バナー表示"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelDescription
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        // The token is requested only to log that it arrived; a failed task returns without
        // logging, and the token value itself is never written out.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                OnCompleteListener { task: Task<String?> ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }

                    Timber.d("Firebase FCM Token received")
                })

        val sessionViewModel: SessionViewModel by viewModel()
        // This collector runs for as long as lifecycleScope is active, pushing each connection
        // value into the session state.
        lifecycleScope.launch {
            mtHandler.connectedWebSession
                .onEach { connected ->
                    if (!connected) {
                        // Wait until the activity is resumed before updating the state
                        lifecycle.withResumed {
                        }
                    }
                    sessionViewModel.setMtAuthenticationState(connected)
                }.collect()
        }

        // Only handled on a fresh creation; when the activity is recreated, the saved state is
        // non-null and the same link is not handled again. Later links arrive through onNewIntent.
        intent.takeIf { it != null && savedInstanceState == null }?.data?.let { uri ->
            handleLoginLink(uri)
        }
    }

    /**
     * Runs when the activity already exists and receives another intent; any data URI goes the
     * same way as one from the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.takeIf { it != null }?.data?.let { uri ->
            handleLoginLink(uri)
        }
    }

    /**
     * Clears the MoneyTree authentication state first, then defers the link until the user has
     * passed the lock screen. For example, the state sequence Loading, then Success(true) with the
     * lock screen hidden, then shown, then hidden again calls handlePasswordlessIntent on that
     * last state and stops.
     */
    private fun handleLoginLink(uri: Uri) {
        Timber.d("Handle login link")
        val sessionViewModel: SessionViewModel by viewModel()
        sessionViewModel.setMtAuthenticationState(false)

        lifecycleScope.launch {
            var shownLockScreen = false
            // The link is handled once the lock screen has been shown and then dismissed
            sessionViewModel.stateFlow
                .collect { state ->
                    val isAuthenticated = state.isAuthenticated
                    // Loading or failed authentication states are skipped, so nothing is decided
                    // until authentication has a value.
                    if (isAuthenticated !is Success) return@collect
                    // A confirmed unauthenticated state drops the link without handling it.
                    if (!isAuthenticated()) {
                        // Cancelling the launched job ends the collection, so this coroutine does
                        // not outlive its purpose.
                        coroutineContext.job.cancel()
                        return@collect
                    }
                    // Records that the lock screen has been seen at least once, so a state that
                    // merely starts with it hidden does not trigger handling.
                    if (!shownLockScreen && state.showLockScreen) {
                        shownLockScreen = true
                    }
                    if (shownLockScreen && !state.showLockScreen) {
                        handlePasswordlessIntent(uri)
                        coroutineContext.job.cancel()
                    }
                }
        }
    }
}

/**
 * Reads the session state for forced logout, app updates and terms of service, shows at most one
 * dialog chosen by priority, and hosts the top-level navigation graph.
 */
@ExperimentalMaterial3Api
@Composable
fun MainScreen(
    externalNavigator: ExternalNavigator,
    isLaunchedByNotification: Boolean,
    unauthorizedObserver: UnauthorizedObserver,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    navHostController: NavHostController = rememberNavController(),
) {
    MyApplicationTheme {
        val context = LocalContext.current
        // Keyed on the controller, so the external navigator is configured once per controller;
        // the callback holds the controller only through a WeakReference.
        LaunchedEffect(navHostController) {
            externalNavigator.configure(
                navHostController.context,
                CustomTabNavigatorCallback.getDefault(WeakReference(navHostController)),
                Routes.External.values().toList(),
            )
        }

        val forceLoggedOutEvent by sessionViewModel.collectAsState(SessionViewModel.State::forceLoggedOutEvent)
        // The event is reset to OFF before navigating, so it is consumed once, and the app then
        // switches to the onboarding login route.
        EventHandler(forceLoggedOutEvent) {
            sessionViewModel.setForceLoggedOutEvent(Event.OFF)
            navHostController.switch(SwitcherRoute.Arg.onboardingLogin(true))
        }

        val shouldForceUpdate by sessionViewModel.collectAsState(SessionViewModel.State::shouldForceUpdate)
        val shouldOptionalUpdate by sessionViewModel.collectAsState(SessionViewModel.State::shouldOptionalUpdate)
        val currentTermsOfVersion by sessionViewModel.collectAsState(SessionViewModel.State::currentTermsOfVersion)
        val shouldConfirmTermsOfService by sessionViewModel.collectAsState(SessionViewModel.State::shouldConfirmTermsOfService)
        val settingUrls by sessionViewModel.collectAsState(SessionViewModel.State::settingUrls)
        val activity = LocalContext.current as AppCompatActivity
        // The terms of service dialog is only shown while a "Home" route is current
        val isHome by navHostController.startsWithCurrentRoute("Home").collectAsState(false)

        // A forced update outranks an optional update, which outranks the terms dialog. The
        // forced-update dialog only takes a confirm action, so it stays up until shouldForceUpdate
        // changes.
        if (shouldForceUpdate) {
            AppAlertDialog(
                onConfirm = { openPlayStore("jp.pellazo.jp_bank.Yuchorecoapp", context) },
                content = DialogContentCase.ForceUpdate,
            )
        } else if (shouldOptionalUpdate) {
            // The first callback only clears the flag; the second clears it and also opens the
            // store listing.
            AppAlertDialog(
                { sessionViewModel.setShouldOptionalUpdate(false) },
                {
                    sessionViewModel.setShouldOptionalUpdate(false)
                    openPlayStore("jp.pellazo.jp_bank.Yuchorecoapp", context)
                },
                DialogContentCase.OptionalUpdate,
            )
        } else if (isHome) {
            // The terms dialog needs a non-null current version, the confirmation flag set and a
            // current route starting with "Home".
            currentTermsOfVersion?.let { termsOfService ->
                if (shouldConfirmTermsOfService) {
                    TermsOfServiceUpdateDialog(
                        termsOfService.year,
                        termsOfService.month,
                        termsOfService.day,
                        { sessionViewModel.updateConfirmedTermsOfServiceVersion() },
                        {
                            // The tab-showing flag is set before the tab is opened. When no
                            // activity can handle the tab, the exception is logged and not
                            // rethrown.
                            sessionViewModel.setShowingChromeTab(true)
                            try {
                                settingUrls.termsOfService?.let { OpenCustomTab.openTab(activity, it) }
                            } catch (e: ActivityNotFoundException) {
                                Timber.w(e)
                            }
                        },
                    )
                }
            }
        }

        // SwitcherRoute is the start destination; each destination logs the back queue when it
        // composes.
        NavHost(navHostController, SwitcherRoute) {
            composable(SwitcherRoute) {
                Timber.d("switcher backQueue: ${navHostController.backQueueString()}")
                SwitcherScreen(
                    it.arguments,
                    it.savedStateHandle,
                    navHostController = navHostController,
                    isLaunchedByNotification = isLaunchedByNotification,
                )
            }
            composable(HomeRoute.Root) {
                Timber.d("home backQueue: ${navHostController.backQueueString()}")
                HomeNavHost(navHostController, it.arguments, true, unauthorizedObserver)
            }
            composable(VerifyPassCodeRoute.VerifyPassCode) {
                Timber.d("pass backQueue: ${navHostController.backQueueString()}")
                VerifyPassCodeScreen(navHostController)
            }
            composable(HomeRoute.MoneyTreeDetails) {
                Timber.d("link backQueue: ${navHostController.backQueueString()}")
                MoneyTreeDetailsScreen(navHostController, it.arguments)
            }
            // Adds the onboarding destinations, including the login route that the forced-logout
            // handler switches to.
            onBoardingNavGraph(navHostController)
        }
    }
}
