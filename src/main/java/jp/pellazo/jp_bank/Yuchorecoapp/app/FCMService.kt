/*
 * Handles Firebase Cloud Messaging. A new token is handed to the notifications worker controller
 * to register the device. Each incoming message is checked along three separate paths: a
 * notification payload with a body is recorded and shown at once; an "attributes" data entry is
 * handled on the injected scope; and a message that processNotification maps to a
 * RefreshNotification queues a refresh worker. ifNotificationEnable turns a NotificationMessage
 * into a posted system notification that opens MainActivity.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.work.ExistingWorkPolicy

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import java.time.ZoneId
import java.time.ZonedDateTime

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.AddDataNotification
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.AddNotification
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.ProcessNotification
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNotification
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.NotificationsWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.RefreshesWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.RefreshNotification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(FirebaseMessagingService::class)
class FCMService : Hilt_FCMService() {
    @Inject lateinit var scope: CoroutineScope
    @Inject lateinit var getNotification: GetNotification
    @Inject lateinit var addNotification: AddNotification
    @Inject lateinit var addDataNotification: AddDataNotification
    @Inject lateinit var storeNotificationState: StoreNotificationState
    @Inject lateinit var processNotification: ProcessNotification
    @Inject lateinit var notificationsWorkerController: NotificationsWorkerController
    @Inject lateinit var refreshesWorkerController: RefreshesWorkerController

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Got new FCM Token")
        notificationsWorkerController.registerDevice(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A notification block without a body is ignored entirely, and a missing title is shown as
        // an empty string.
        message.notification?.let { notification ->
            notification.body?.let { body ->
                addNotification(body)
                // The notification posted here shows the received title and body with the generic
                // icon.
                ifNotificationEnable(
                    NotificationMessage(
                        body = body,
                        title = notification.title ?: "",
                        category = "",
                        date = ZonedDateTime.now(ZoneId.systemDefault()).toString(),
                        id = "id",
                        subtitle = "サブタイトル"
                    )
                )

                Timber.d("notifications_body: $body")
            }
        }

        // The attributes string reaches addDataNotification only when getNotification returns a
        // non-null, non-empty value. Otherwise it is dropped and nothing is shown.
        message.data["attributes"]?.let { attributes ->
            scope.launch {
                val savedNotification = getNotification()
                if (!savedNotification.isNullOrEmpty()) {
                    // A null result from addDataNotification posts nothing, but the state is still
                    // stored as "withSign".
                    addDataNotification(attributes)?.let { notificationMessage ->
                        ifNotificationEnable(notificationMessage)
                    }
                    storeNotificationState("withSign")
                }
            }
            Timber.d("notifications_attributes: $attributes")
        }

        // This path runs independently of the two above, so one message can both post a
        // notification and queue a refresh.
        processNotification(message)?.let { notification ->
            when(notification) {
                is RefreshNotification -> scope.launch {
                    // If a refresh is already running, this message queues nothing. Otherwise the
                    // current config's full-refresh flag and already-processed accounts are passed
                    // to the new worker, with REPLACE as the existing-work policy.
                    if (!refreshesWorkerController.isRefreshWorking()) {
                        val config = refreshesWorkerController.getCurrentRefreshConfig()
                        refreshesWorkerController
                            .queueRefreshWorker(
                                config.isFullRefresh,
                                config.alreadyProcessedAccounts,
                                true,
                                ExistingWorkPolicy.REPLACE
                            )
                    }
                }
                else -> Timber.d("FCM", "FCM Model Message: $notification")

            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun ifNotificationEnable(notificationMessage: NotificationMessage) {
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task with that task's
        // existing activities cleared. The boolean "FCM" extra lets the activity tell that this
        // launch came from a notification.
        val intent = Intent(this, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("FCM", true)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are refreshed by the latest call. FLAG_IMMUTABLE is added
        // from API 23 (M).
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        // The id is the current epoch second. Two notifications posted within the same second
        // therefore share an id, and the later one replaces the earlier.
        val notificationId = ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond()

        // An unknown or empty category falls back to the generic notification icon; for example,
        // "salary" gives ic_salary.
        val icon = when (notificationMessage.category) {
            "income" -> R.drawable.ic_notification_big_in_message
            "expense" -> R.drawable.ic_notification_big_pay_message
            "salary" -> R.drawable.ic_salary
            "card" -> R.drawable.ic_icon_creditcard
            else -> R.drawable.ic_notification
        }
        val notifyManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder =
            android.app.Notification.Builder(this, "1")
                .setSmallIcon(icon)
                .setContentTitle(notificationMessage.title)
                .setContentIntent(pendingIntent)
                .setContentText(notificationMessage.body)
        notifyManager.notify(notificationId.toInt(), notificationBuilder.build())
    }
}
