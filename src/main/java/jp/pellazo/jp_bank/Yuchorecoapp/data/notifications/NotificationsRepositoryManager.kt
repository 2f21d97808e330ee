/*
 * Connects the notifications repository interface to a remote notifications API and a local
 * database. Network work (registering the device push token, reading notification settings,
 * patching them) runs on the injected IO dispatcher through withContext, and DTOs returned by the
 * API are turned into models with toModel. Stored notification messages go only through LocalDb:
 * inserts, a Flow of stored entities converted to messages, and deletes. The class keeps no state
 * of its own, so each method makes a single pass to one backend and calls need no set order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.notifications

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.NotificationsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.NotificationsApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationSettingTypeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationSettingsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationSettingsPatchDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RegisterDeviceRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.BannerNotification
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.Notification
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationResponseData
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class NotificationsRepositoryManager @Inject constructor(
    private val notificationsApi: NotificationsApi,
    private val localDb: LocalDb,
    private val dispatchers: AppDispatchers
) : NotificationsRepository {

    override fun processNotification(notification: Notification) {
        when (notification) {
            is BannerNotification -> {
            }

            else -> {
            }
        }
    }

    override suspend fun registerDevice(devicePushToken: String) {
        return withContext(dispatchers.io) {
            Timber.d("Registering device with FCM token")
            notificationsApi.registerDevice(
                RegisterDeviceRequestDto(
                    devicePushToken = devicePushToken,
                ),
            )
        }
    }

    /**
     * Fetches all settings in one API call and converts each returned DTO to a model, so the list
     * has the same size and order as the response data.
     */
    override suspend fun settings(): List<NotificationResponseData> = withContext(dispatchers.io) {
        return@withContext notificationsApi.getSettings().data.map { it.toModel() }
    }

    override suspend fun addSettings(settings: Map<NotificationSettingsType, Boolean>) {
        return withContext(dispatchers.io) {
            Timber.d("Notification:start")
            // Each map entry becomes one patch DTO. The when is used as a value, so it must cover
            // every setting type, and a new type with no DTO counterpart fails to compile. For
            // example, {Salary to true, LargeExpense to false} yields two patch DTOs that go out
            // together in one request.
            val dto = settings.map { (settingType, enabled) ->
                val typeDto = when (settingType) {
                    NotificationSettingsType.Salary -> NotificationSettingTypeDto.Salary
                    NotificationSettingsType.LargeIncome -> NotificationSettingTypeDto.LargeIncome
                    NotificationSettingsType.LargeExpense -> NotificationSettingTypeDto.LargeExpense
                    NotificationSettingsType.CreditCardPayment -> NotificationSettingTypeDto.CreditCardPayment
                }
                NotificationSettingsPatchDto(typeDto, enabled)
            }
            val response = notificationsApi.patchNotification(NotificationSettingsDto(dto))

            val jsonString = response.data
            Timber.d("Notification:$jsonString")
            jsonString.map{it.toModel()}
        }
    }

    /**
     * Stores the given entity as is, with no conversion, unlike addNotifications.
     */
    override fun insertNotifications(notificationsEntity: NotificationsEntity) {
        localDb.insertNotifications(notificationsEntity)
    }

    override fun addNotifications(notification: NotificationMessage) {
        // toEntity may return null, and such a message is dropped without a write.
        notification.toEntity()?.let { entity ->
            localDb.insertNotifications(entity)
        }
    }

    override fun getNotifications(): Flow<List<NotificationMessage>> {
        // Each list the local flow emits is converted element by element, so the emitted lists
        // keep the database's order.
        return localDb.getNotifications().map { entities ->
            entities.map { entity -> entity.toModel() }
        }
    }


    override fun deleteNotificationData(notificationIds: List<String>) {
        // An empty id list skips the database call entirely.
        return if (notificationIds.isNotEmpty()) {
            localDb.deleteNotificationData(notificationIds)
        } else {
        }
    }

    override fun deleteNotificationDataAll() {
        localDb.deleteNotificationDataAll()
    }
}
