/*
 * Saves a biometric state string through TokenStore and returns true, or returns false if the
 * write throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class StoreBiometricState @Inject constructor(
    private val repository: TokenStore,
) {
    suspend operator fun invoke(state: String): Boolean = runCatching {
        repository.setBiometric(state)
        true
    }.getOrDefault(false)
}
