/*
 * Persists a WipScreen through TokenStore, returning true once setWipScreen returns and false if
 * it throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

class StoreWipScreen @Inject constructor(
    private val repository: TokenStore,
) : suspend (WipScreen) -> Boolean {
    override suspend operator fun invoke(screen: WipScreen): Boolean {
        return try {
            repository.setWipScreen(screen)
            true
        } catch (_: Throwable) {
            false
        }
    }
}
