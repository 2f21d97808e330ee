/*
 * Reads the new mail string from UserRepository, logging any thrown error and turning it into
 * null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

import timber.log.Timber

class GetNewMailForPreference @Inject constructor(
    private val repository: UserRepository
) {
    suspend operator fun invoke(): String? {
        return try {
            repository.getNewMail()
        } catch (e: Throwable) {
            Timber.d("sharedPreferences: $e")
            // Callers cannot tell this failure null from a null that the repository itself
            // returns.
            null
        }
    }
}
