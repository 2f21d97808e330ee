/*
 * Passes the given flag unchanged to TokenStore.setShowOutOfScopeOfAggregation; the result type is
 * inferred from that setter's return.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import javax.inject.Inject

class SetShowOutOfScopeOfAggregation @Inject constructor(
    private val tokenStore: TokenStore
) {
    suspend operator fun invoke(
        showOutOfScope: Boolean
    ) = tokenStore.setShowOutOfScopeOfAggregation(showOutOfScope)
}
