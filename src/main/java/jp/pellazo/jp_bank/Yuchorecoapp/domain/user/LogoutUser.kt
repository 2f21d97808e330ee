package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * ユーザーのログアウトを実行するUseCaseです。
 *
 * このクラスは、[AuthRepository] を介してログアウトを実行します。
 * また、実行結果を[UsecaseResult] 形式で返します。
 *
 * @property repository ユーザ認証に関するデータ操作を行うリポジトリ。
 * @property errorRepository エラー情報を管理するリポジトリ。
 */
class LogoutUser @Inject constructor(
    private val repository: AuthRepository,
    private val errorRepository: ErrorRepository,
) : suspend (LogoutUser.Param) -> UsecaseResult<Unit> {

    /**
     * ログアウトを実行します。
     *
     * このメソッドは、[AuthRepository] を使用してログアウト処理を実行し、
     * 成功した場合は [UsecaseResult.Success] を返します。
     * 例外が発生した場合は、[UsecaseResult.Failure] を返します。
     *
     * @param param ログアウトに必要な情報 ([Param] オブジェクト)。
     * @return [UsecaseResult<Unit>] ログアウト結果。成功時はUnit、失敗時は例外情報。
     */
    override suspend operator fun invoke(param: Param): UsecaseResult<Unit> {
        // Catching Throwable also catches coroutine CancellationException, so a cancelled logout
        // is reported as a Failure instead of propagating cancellation to the caller.
        return try {
            repository.logout(param.forceClearSession)
            // Success is returned only after logout finished without throwing; the session may be
            // partly cleared if it threw midway.
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            // Every error, whatever its type, is mapped through errorRepository so callers only
            // ever see a failure cause, never an exception.
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
    }

    /**
     * ユーザーのログアウトに必要な情報を保持するデータクラスです。
     *
     * @property forceClearSession セッション情報を強制的にクリアするかどうか。
     */
    data class Param(
        val forceClearSession: Boolean = false,
    )
}
