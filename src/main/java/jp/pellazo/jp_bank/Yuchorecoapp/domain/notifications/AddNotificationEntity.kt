/*
 * Stores an already built NotificationMessage unchanged, with no new date. It returns Unit on
 * success and null if the repository throws, so the exception never reaches the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage

import timber.log.Timber

class AddNotificationEntity @Inject constructor(
    private val repository: NotificationsRepository
) : (NotificationMessage) -> Unit? {
    override fun invoke(message: NotificationMessage): Unit? {
        return kotlin.runCatching {
            Timber.d("Got Log / insertNotification")
            repository.addNotifications(message)
        }.getOrNull()
    }
}
