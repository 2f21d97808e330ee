/*
 * Syncs the user record through UserRepository only when TokenStore reports a full-scope token,
 * and wraps the outcome in a UsecaseResult. ErrorRepository maps any thrown exception to a failure
 * cause.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import timber.log.Timber

class SyncUser @Inject constructor(
    private val repository: UserRepository,
    private val tokenStore: TokenStore,
    private val errorRepository: ErrorRepository,
) : suspend () -> UsecaseResult<Unit> {
    override suspend operator fun invoke(): UsecaseResult<Unit> {
        // When the scope check fails, the sync is skipped but still reported as Success, so
        // callers cannot tell a skipped sync from a completed one.
        if (!tokenStore.isTokenScopeFull()) {
            Timber.e("Couldn't sync user, we don't have a token (or it has insufficient scope)")
            return UsecaseResult.Success(Unit)
        }

        return try {
            repository.syncUser()
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
    }
}
