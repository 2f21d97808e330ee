/*
 * Stores a uid through TokenStore and turns the outcome into a Boolean instead of an exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class StoreUid @Inject constructor(
    private val repository: TokenStore,
) : suspend (String) -> Boolean {
    override suspend operator fun invoke(uid: String): Boolean {
        return try {
            repository.setUid(uid)
            true
        } catch (_: Throwable) {
            false
        }
    }
}
