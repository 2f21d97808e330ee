/*
 * Checks two parts of the launch path that need no sign-in. A fresh install launched through the
 * host must end on the onboarding top route. A message handed straight to FCMService must post one
 * notification. The second check builds the service with Robolectric and calls onMessageReceived
 * directly, so no Firebase delivery takes part; the notification is read back from the shadow
 * NotificationManager.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import com.google.firebase.messaging.RemoteMessage
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start through the manifest's launcher as the host launches it, and push messages.
 */
@OptIn(ExperimentalMaterial3Api::class)
class StartJobsTest : StartedApp() {
    // the switcher sends a new user to the welcome screen
    @Test
    fun newUserLandsOnTheWelcomeScreen() {
        // Launched without adding the controller to activities, so teardown does not destroy it.
        val main = host.launch()
        assertNotNull(host.runUntil(15_000) {
            // lastOrNull is the innermost route; startsWith lets anything after the top route's
            // base still match.
            host.routes(main.get()).lastOrNull()?.takeIf { it.startsWith(OnboardingRoute.Top.mainRoute) }
        })
    }

    // a push message as Firebase delivers it posts a notification with its title and body
    // that opens the app
    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // gcm.n.e set to "1" marks the bundle as carrying a notification payload, whose title
            // and body come from the gcm.n keys below.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Salary")
            putString("gcm.n.body", "Your salary arrived")
        }))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification must be posted for the one message.
        assertEquals(1, posted.size)
        val extras = posted.single().extras
        assertEquals("Salary", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your salary arrived", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent inside the PendingIntent; it must target MainActivity and
        // carry FCM=true, the same extra Launcher adds for launch.fcm.
        val opens = shadowOf(posted.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra("FCM", false))
    }
}
