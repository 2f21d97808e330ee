/*
 * Use case that calls deleteUserForPreference on UserRepository, returning true when it completes
 * and false when it throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

class DeleteUserForPreference @Inject constructor(private val repository: UserRepository) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean =
        try {
            repository.deleteUserForPreference()
            true
        } catch (e: Throwable) {
            false
        }
}
