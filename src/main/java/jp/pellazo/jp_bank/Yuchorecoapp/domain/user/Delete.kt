/*
 * Use case that deletes the user through UserRepository and wraps the outcome in a UsecaseResult,
 * so callers receive Success or Failure rather than an exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class Delete @Inject constructor(
    private val repository: UserRepository,
    private val errorRepository: ErrorRepository
) : suspend () -> UsecaseResult<Unit> {
    override suspend operator fun invoke(): UsecaseResult<Unit> =
        try {
            repository.deleteUser()
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            // Any Throwable from the delete is passed to ErrorRepository, which supplies the
            // failure cause.
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
}
