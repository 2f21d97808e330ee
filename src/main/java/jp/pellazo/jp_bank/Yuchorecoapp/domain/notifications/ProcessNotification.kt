/*
 * Turns a push message's key-value data into a Notification: the map is rebuilt as JSON, parsed by
 * Moshi into a NotificationDataDto and mapped to the model, which the repository then processes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.notifications.toModel
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationDataDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.Notification
import org.json.JSONObject

class ProcessNotification @Inject constructor(
    private val repository: NotificationsRepository
) :
    (RemoteMessage) -> Notification? {
    override fun invoke(message: RemoteMessage): Notification? =
        message.data?.let { data ->
            runCatching {
                moshi
                    .adapter(NotificationDataDto::class.java)
                    .fromJson(
                        JSONObject(data).toString()
                    )
                    ?.toModel()
            }.getOrNull()?.also {
                repository.processNotification(it)
            }
        }
}
