/*
 * Contract for push notification settings, stored messages and device registration. Messages are
 * read as a Flow, while reading and adding settings and registering a device suspend. Adding,
 * processing, inserting and deleting notifications are plain calls that do not suspend.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.NotificationsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.Notification
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationResponseData
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    suspend fun settings(): List<NotificationResponseData>

    /**
     * Takes a map, so each NotificationSettingsType appears at most once per call.
     */
    suspend fun addSettings(settings: Map<NotificationSettingsType, Boolean>)

    fun getNotifications(): Flow<List<NotificationMessage>>

    fun addNotifications(notification: NotificationMessage)

    fun processNotification(notification: Notification)

    suspend fun registerDevice(devicePushToken: String)

    fun deleteNotificationData(notificationIds: List<String>)

    fun deleteNotificationDataAll()

    fun insertNotifications(notificationsEntity: NotificationsEntity)

}
