/*
 * Suspending use case that forwards TokenStore.getShowOutOfScopeOfAggregation() unchanged, with no
 * fallback, so any exception from the store propagates to the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class GetShowOutOfScopeOfAggregation @Inject constructor(
    private val tokenStore: TokenStore
) : suspend () -> Boolean  {
    override suspend operator fun invoke(): Boolean {
        return tokenStore.getShowOutOfScopeOfAggregation()
    }
}
