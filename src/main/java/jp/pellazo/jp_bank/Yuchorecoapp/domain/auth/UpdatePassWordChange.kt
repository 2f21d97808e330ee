/*
 * Changes the user's password through the user repository and reports Success, or Failure with a
 * cause, instead of throwing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class UpdatePassWordChange @Inject constructor(
    private val repository: UserRepository,
    private val errorRepository: ErrorRepository,
) : suspend (String) -> UsecaseResult<Unit> {
    override suspend operator fun invoke(passWord: String): UsecaseResult<Unit> = try {
        repository.updatePassWordChange(passWord)
        UsecaseResult.Success(Unit)
    } catch (ex: Throwable) {
        UsecaseResult.Failure(errorRepository.getFailureCause(ex))
    }
}
