/*
 * One-shot suspending read of the user through UserRepository.getUserForPreference(); any
 * Throwable is logged at debug level and replaced by null, as in GetTwoFactorTimeForPreference, so
 * callers see null on failure and this call does not throw.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import timber.log.Timber

class GetUserForPreference @Inject constructor(
    private val repository: UserRepository
) : suspend () -> User? {
    override suspend operator fun invoke(): User? {
        return try {
            repository.getUserForPreference()
        } catch (throwable: Throwable) {
            Timber.d("sharedPreferences: $throwable")
            null
        }
    }
}
