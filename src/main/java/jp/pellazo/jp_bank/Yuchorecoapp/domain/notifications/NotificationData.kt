/*
 * Loads the notification settings from the repository and wraps them in UsecaseResult.Success. Any
 * thrown exception becomes a Failure, whose cause is worked out by the error repository from that
 * exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationResponseData
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class NotificationData @Inject constructor(private val repository: NotificationsRepository,
                                           private val errorRepository: ErrorRepository) :
    suspend () -> UsecaseResult<List<NotificationResponseData>> {
    override suspend fun invoke(): UsecaseResult<List<NotificationResponseData>> {
        return kotlin.runCatching {
            val responseData =  repository.settings()
            UsecaseResult.Success(responseData)
        }.getOrElse {
           return UsecaseResult.Failure(errorRepository.getFailureCause(it))
        }
    }

    /**
     * Pairs a notification settings type with an enabled flag, which is false when omitted.
     */
    data class Param(val type: NotificationSettingsType, val enable: Boolean = false)
}
