/*
 * Sends a mail-address-change OTP code to UserRepository.updateEmailOtpCode and wraps the outcome
 * in a UsecaseResult.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class UpdateMailAddressChangeOtpCode @Inject constructor(
    private val repository: UserRepository,
    private val errorRepository: ErrorRepository,
) : suspend (String) -> UsecaseResult<Unit> {
    override suspend operator fun invoke(otpCode: String): UsecaseResult<Unit> {
        return try {
            repository.updateEmailOtpCode(otpCode)
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
    }
}
