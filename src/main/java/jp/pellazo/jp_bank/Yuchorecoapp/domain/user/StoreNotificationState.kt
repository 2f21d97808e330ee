/*
 * Saves a notification state string through TokenStore, returning true once the write completes
 * and false if it throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class StoreNotificationState @Inject constructor(
    private val repository: TokenStore,
) {
    suspend operator fun invoke(state: String): Boolean = runCatching {
        repository.setNotification(state)
        true
    }.getOrDefault(false)
}
