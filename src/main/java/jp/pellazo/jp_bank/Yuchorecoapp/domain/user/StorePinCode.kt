/*
 * Saves a PinCode through TokenStore; the result is true after the write returns and false when
 * any exception is raised.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode

class StorePinCode @Inject constructor(
    private val repository: TokenStore,
) {
    suspend operator fun invoke(code: PinCode): Boolean = runCatching {
        repository.setPinCode(code = code)
        true
    }.getOrDefault(false)
}
