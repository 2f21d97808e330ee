/*
 * Stores one notification through AddNotificationEntity before launching, so the list shows it
 * from the repository without any push delivery. The test then opens the notification tab and
 * deletes all. Accounts are synced first, since a user without linked accounts is sent to the
 * linking start, which clears the local data the notification is kept in.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.notifications.NotificationsRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.AddNotificationEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The notification list from a signed-in start through the app's navigation: the tab shows
 * the notifications the app has received (stored as the push service stores them), and deleting
 * all, once confirmed, empties it. In a process of its own (signed-in app).
 */
class NotificationListJobTest : StartedApp() {
    @Test
    fun tabShowsTheReceivedNotificationsUntilAllAreDeleted() {
        signIn()
        syncAccounts()
        // The arguments follow NotificationMessage's constructor order; the test later looks for
        // the fourth one, "Card payment", on the screen.
        val received = NotificationMessage("Paid on the 10th", "n-1", "Your card bill was paid.", "Card payment", "credit",
            ZonedDateTime.now().toString())
        // (stored off the main thread, as the push service stores it)
        assertNotNull(runBlocking(Dispatchers.IO) { AddNotificationEntity(HostProcess.singleton<NotificationsRepositoryManager>(app))(received) })
        val main = launchPastTheLock()
        // Clicking the node labelled by this string resource must lead to the notification route
        // awaited next.
        host.click(main.get(), app.getString(R.string.home_135__common__15_icon))
        awaitInnerRoute(main, HomeRoute.Notification.mainRoute)
        assertNotNull(host.runUntil(5_000) { host.shows(main.get(), "Card payment").takeIf { it } })

        // The first click asks to delete all and the second confirms; only after the confirmation
        // may the item leave the list.
        host.click(main.get(), app.getString(R.string.notification_171__3_0_0_0__1_label))
        host.click(main.get(), app.getString(R.string.notification_196__3_1_0_0_10_6__4_button))
        // Negated and passed through takeIf, so the wait ends only once "Card payment" is no
        // longer shown.
        assertNotNull(host.runUntil(5_000) { (!host.shows(main.get(), "Card payment")).takeIf { it } })
    }
}
