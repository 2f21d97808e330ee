/*
 * Signs up a user with an email and password through UserRepository, turning any thrown error into
 * a failure cause via ErrorRepository so callers get a UsecaseResult instead of an exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import javax.inject.Inject

class SignUpUser @Inject constructor(
    private val repository: UserRepository,
    private val errorRepository: ErrorRepository
) {
    suspend operator fun invoke(
        params: Param
    ): UsecaseResult<Unit> {
        return try {
            repository.signUpUser(params.email, params.password)
            // Success is reached only when signUpUser returns without throwing.
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            val cause = errorRepository.getFailureCause(e)
            UsecaseResult.Failure(cause)
        }
    }

    data class Param(val email: String, val password: String)

}
