/*
 * Reads the two-factor time from UserRepository; any Throwable is caught, logged at debug level
 * through Timber, and turned into null, so the call itself does not throw.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

import timber.log.Timber

class GetTwoFactorTimeForPreference @Inject constructor(
    private val repository: UserRepository
) : suspend () -> Int?  {
    override suspend operator fun invoke(): Int?{
        return try {
            repository.getTwoFactorTime()
        } catch (throwable: Throwable) {
            Timber.d("sharedPreferences: $throwable")
            null
        }
    }
}
