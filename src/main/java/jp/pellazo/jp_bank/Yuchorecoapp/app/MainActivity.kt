package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.LocalDateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.dateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.HandlePasswordlessIntent
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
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

    @Inject
    lateinit var tokenFallBackManager: TokenFallBackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out edge to edge behind the system bars
        // from the first frame.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(tokenFallBackManager)

        mtHandler.init(this)

        // Missing extra reads as false, the same as a launch that did not come from a
        // notification.
        val isReceivedNotification = intent.getBooleanExtra("FCM", false)

        setContent {
            CompositionLocalProvider(
                LocalDateTimeFormatter provides LocalContext.current.dateTimeFormatter(),
                LocalMtHandlerProvider provides mtHandler
            ) {
                MainScreen(externalNavigator, isReceivedNotification, unauthorizedObserver)
            }
        }

        if (Build.VERSION.SDK_INT > 9) {
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        // Creating a channel with an id that already exists does not add a second one, so running
        // this on every onCreate is harmless.
        val channelId: String? = "1"
        val channelName: CharSequence? = "バナー表示"
        val channelDescription: String? = "バナー表示"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelDescription
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                OnCompleteListener { task: Task<String?> ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }

                    Timber.d("Firebase FCM Token received")
                })

        val sessionViewModel: SessionViewModel by viewModel()
        lifecycleScope.launch {
            mtHandler.connectedWebSession
                .onEach { connected ->
                    if (!connected) {
                        // Wait until the activity is resumed before updating the state
                        lifecycle.withResumed {
                        }
                    }
                    // Every emission is forwarded, repeated values included, so the view model
                    // sees each change in connection state.
                    sessionViewModel.setMtAuthenticationState(connected)
                }.collect()
        }

        intent.takeIf { it != null }?.data?.let { uri ->
            handleLoginLink(uri)
        }
    }

    /**
     * A link that reaches an activity already running comes in here instead of through onCreate,
     * so both paths hand the data URI to the same handler.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent.takeIf { it != null }?.data?.let { uri ->
            handleLoginLink(uri)
        }
    }

    private fun handleLoginLink(uri: Uri) {
        Timber.d("Handle login link")
        val sessionViewModel: SessionViewModel by viewModel()
        // Clearing the state first keeps a link from being handled against a session that was
        // connected before it arrived.
        sessionViewModel.setMtAuthenticationState(false)

        lifecycleScope.launch {
            var shownLockScreen = false
            // The link is handled once the lock screen has been shown and then dismissed
            sessionViewModel.stateFlow
                .collect { state ->
                    val isAuthenticated = state.isAuthenticated
                    // Loading and failed states are skipped without ending collection, so the wait
                    // goes on until a Success value arrives.
                    if (isAuthenticated !is Success) return@collect
                    if (!isAuthenticated()) {
                        // An unauthenticated result ends the wait for good, so a later sign-in
                        // does not replay this link.
                        coroutineContext.job.cancel()
                        return@collect
                    }
                    if (!shownLockScreen && state.showLockScreen) {
                        shownLockScreen = true
                    }
                    // Runs only after the flag above was set by an earlier emission, so a session
                    // that never showed the lock screen never reaches the passwordless handler. A
                    // shown-then-dismissed pair handles the link once and stops collecting.
                    if (shownLockScreen && !state.showLockScreen) {
                        handlePasswordlessIntent(uri)
                        coroutineContext.job.cancel()
                    }
                }
        }
    }
}
