/*
 * Registers a push token unconditionally and reports the outcome as a UsecaseResult instead of
 * throwing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class RegisterDeviceToken @Inject constructor(
    private val repository: NotificationsRepository,
    private val errorRepository: ErrorRepository
) : suspend (String) -> UsecaseResult<Unit> {

    override suspend fun invoke(
        devicePushToken: String
    ): UsecaseResult<Unit> = runCatching {
        repository.registerDevice(devicePushToken)
    }.fold(
        onSuccess = {
            UsecaseResult.Success(Unit)
        },
        onFailure = {
            UsecaseResult.Failure(errorRepository.getFailureCause(it))
        }
    )
}
