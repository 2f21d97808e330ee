/*
 * Hands back the repository's Flow of stored notifications as is, with no filtering, mapping or
 * error handling added here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage

import kotlinx.coroutines.flow.Flow

class GetNotifications @Inject constructor(
    private val repository: NotificationsRepository,
) : () -> Flow<List<NotificationMessage>> {
    override fun invoke() =
        repository.getNotifications()
}
