/*
 * Asks the user repository to restart the OTP code and turns the outcome into a UsecaseResult,
 * taking no input.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import javax.inject.Inject

class RestartOtpCode @Inject constructor(
  private val repository: UserRepository,
  private val errorRepository: ErrorRepository
) : suspend () -> UsecaseResult<Unit> {
  override suspend operator fun invoke(): UsecaseResult<Unit> =
    try {
      repository.restartOtpCode()
      UsecaseResult.Success(Unit)
    } catch (throwable: Throwable) {
      // Any throwable from the restart call is not rethrown; the error repository maps it to the
      // Failure's cause.
      UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
    }
}
