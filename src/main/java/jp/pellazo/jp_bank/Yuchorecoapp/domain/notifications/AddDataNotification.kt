/*
 * Parses a JSON notification payload into a NotificationMessage stamped with the current local
 * time. The message is stored only when Gson produced an object, and it is returned either way.
 * Any exception from parsing or storing makes the result null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import com.google.gson.Gson

import java.time.ZoneId
import java.time.ZonedDateTime

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessageData

class AddDataNotification @Inject constructor(
    private val repository: NotificationsRepository,
) : (String) -> NotificationMessage? {
    override fun invoke(message: String): NotificationMessage? {
        return kotlin.runCatching {
            val notificationDataMessage =
                Gson().fromJson(message, NotificationMessageData::class.java)
            // The safe calls cover Gson returning null: a message with every field null except the
            // date is still built and returned, but the check below keeps it out of the
            // repository.
            val data = notificationDataMessage.run {
                // The date is set when parsing happens, as ZonedDateTime text in the system zone,
                // never from the payload.
                NotificationMessage(
                    subtitle = this?.subtitle,
                    id = this?.id,
                    body = this?.body,
                    title = this?.title,
                    category = this?.category,
                    date = ZonedDateTime.now(ZoneId.systemDefault()).toString()
                )
            }
            if (notificationDataMessage != null) repository.addNotifications(data)
            data
        }.getOrNull()
    }
}
