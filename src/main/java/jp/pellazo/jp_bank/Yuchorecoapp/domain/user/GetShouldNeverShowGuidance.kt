/*
 * Suspending use case that returns TokenStore.getShouldNeverShowGuidance() as is; exceptions from
 * the store reach the caller unhandled.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class GetShouldNeverShowGuidance @Inject constructor(
    private val tokenStore: TokenStore
) : suspend () -> Boolean  {
    override suspend operator fun invoke(): Boolean {
        return tokenStore.getShouldNeverShowGuidance()
    }
}
