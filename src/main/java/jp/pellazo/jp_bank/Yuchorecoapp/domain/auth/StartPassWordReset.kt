/*
 * Starts a password reset for the given input string through the auth repository and returns a
 * UsecaseResult rather than throwing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import javax.inject.Inject

class StartPassWordReset @Inject constructor(
    private val repository: AuthRepository,
    private val errorRepository: ErrorRepository
) : suspend (String) -> UsecaseResult<Unit> {
    override suspend operator fun invoke(input: String): UsecaseResult<Unit> =
        try {
            // The input is passed on unchanged; no empty or blank string is rejected here.
            repository.startPassWordReset(input)
            UsecaseResult.Success(Unit)
        } catch (throwable: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
        }
}
