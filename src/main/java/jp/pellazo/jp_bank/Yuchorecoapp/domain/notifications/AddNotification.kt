/*
 * Parses a JSON payload as a NotificationMessage, replaces its date with the current local time,
 * logs it and stores it. The result is Unit on success and null when parsing or storing throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import com.google.gson.Gson

import java.time.ZoneId
import java.time.ZonedDateTime

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage

import timber.log.Timber

class AddNotification @Inject constructor(
    private val repository: NotificationsRepository,
) : (String) -> Unit? {
    override fun invoke(message: String): Unit? {
        return kotlin.runCatching {

            val notificationMessage = Gson().fromJson(message, NotificationMessage::class.java)
            // Copying every field into a new instance is what discards any date from the payload.
            // If the parse gives null, a message whose only set field is the date is still stored.
            val data = notificationMessage.run {
                NotificationMessage(
                    subtitle = this?.subtitle,
                    id = this?.id,
                    body = this?.body,
                    title = this?.title,
                    category = this?.category,
                    date = ZonedDateTime.now(ZoneId.systemDefault()).toString()
                )
            }
            Timber.d("notifications_body_useCase: $data")
            repository.addNotifications(data)
        }.getOrNull()
    }
}
