/*
 * Saves a remote config message id through TokenStore, mapping a completed write to true and a
 * thrown exception to false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class StoreRemoteConfigMessageId @Inject constructor(
    private val repository: TokenStore,
) {
    suspend operator fun invoke(id: String): Boolean = runCatching {
        repository.setRemoteConfigMessageId(id)
        true
    }.getOrDefault(false)
}
