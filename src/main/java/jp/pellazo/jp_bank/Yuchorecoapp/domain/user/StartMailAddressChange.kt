/*
 * Starts an email-address change through UserRepository.startEmailChange with the email and
 * resetCode flag from Param, converting any thrown error into a UsecaseResult.Failure carrying
 * ErrorRepository's cause.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import javax.inject.Inject

class StartMailAddressChange @Inject constructor(
    private val repository: UserRepository,
    private val errorRepository: ErrorRepository
) {
    suspend operator fun invoke(
        data: Param
    ): UsecaseResult<Unit> {
        return try {
            repository.startEmailChange(data.email, data.resetCode)
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            val cause = errorRepository.getFailureCause(e)
            UsecaseResult.Failure(cause)
        }
    }

    /**
     * Both fields have defaults, so Param() sends email "blank" and resetCode false.
     */
    data class Param(val email: String = "blank", val resetCode: Boolean = false)
}
