/*
 * Fetches the notification string from AuthRepository; a thrown error yields an empty string
 * rather than null, so failure stays distinct from a null result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository

class GetNotification @Inject constructor(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(): String? {
        return try {
            repository.getNotification()
        } catch (e: Throwable) {
            ""
        }
    }
}
