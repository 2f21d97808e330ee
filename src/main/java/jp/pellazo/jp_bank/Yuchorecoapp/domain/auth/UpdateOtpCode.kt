/*
 * Sends a new OTP code to the user repository and wraps the outcome in a UsecaseResult, mapping
 * failures through the error repository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import javax.inject.Inject

class UpdateOtpCode @Inject constructor(
  private val repository: UserRepository,
  private val errorRepository: ErrorRepository
) : suspend (String) -> UsecaseResult<Unit> {
  override suspend operator fun invoke(otpCode: String): UsecaseResult<Unit> =
    try {
      // The code string is passed on unchanged, with no format or length check here.
      repository.updateOtpCode(otpCode)
      UsecaseResult.Success(Unit)
    } catch (throwable: Throwable) {
      UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
    }
}
