/*
 * Use case that deletes user data for the given ids string and reports the outcome as a Boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

class DeleteUserData @Inject constructor(private val repository: UserRepository) : suspend (String) -> Boolean {
    override suspend operator fun invoke(ids: String): Boolean =
        try {
            repository.deleteUserData(ids)
            true
        } catch (e: Throwable) {
            // Any Throwable yields false, and the exception itself is dropped.
            false
        }
}
