/*
 * Passes the given strings to the repository for deletion. It returns true when that call
 * completes and false when it throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository

class DeleteNotificationData @Inject constructor(private val repository: NotificationsRepository) :
    suspend (List<String>) -> Boolean {
    override suspend fun invoke(notificationsRemoved: List<String>): Boolean {
        return kotlin.runCatching {
            repository.deleteNotificationData(notificationsRemoved)
            true
        }.getOrElse {
            false
        }
    }

}
