/*
 * Hilt bindings for notification access in the singleton component: a NotificationManagerCompat
 * for the application context, a function telling whether notifications are enabled, and a polling
 * interval function built on it. Because the last two bindings are functions rather than values,
 * every call reads the current setting instead of one captured at injection, giving 10 seconds
 * when enabled and 5 otherwise.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Module
@InstallIn(SingletonComponent::class)
class NotificationsModule {

    @Provides
    fun providesNotificationCompat(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * Asks the system each time it is called, so a permission change is seen at once.
     */
    @Provides
    fun providesAreNotificationsEnabled(notificationManagerCompat: NotificationManagerCompat): () -> Boolean =
        { notificationManagerCompat.areNotificationsEnabled() }

    /**
     * How often a running refresh is polled: with notifications on, the finished refresh is also
     * told by a push message, so polling can be slower.
     */
    @Provides
    fun providesPollingInterval(areNotificationsEnabled: () -> Boolean): () -> Duration =
        { if (areNotificationsEnabled()) 10.seconds else 5.seconds }
}
