/*
 * Changes the user's password through UserRepository and reports the outcome as a UsecaseResult,
 * so callers branch on Success or Failure rather than catching exceptions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * パスワードの変更を実行するユースケース
 *
 * @property repository ユーザー情報を管理するリポジトリ
 * @property errorRepository エラー情報を管理するリポジトリ
 */
class PassWordChange @Inject constructor(
    private val repository: UserRepository,
    private val errorRepository: ErrorRepository,
) : suspend (String) -> UsecaseResult<Unit> {
    override suspend operator fun invoke(password: String): UsecaseResult<Unit> {
        return try {
            repository.passWordChange(password)
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            // Any Throwable from the repository goes to ErrorRepository, which decides the failure
            // cause the caller receives.
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
    }
}
