/*
 * Use case that returns the aggregation start day as an Int, read directly from TokenStore without
 * checks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class GetAggregationStartDay @Inject constructor(
    private val tokenStore: TokenStore
) : suspend () -> Int {
    override suspend operator fun invoke(): Int = tokenStore.getAggregationStartDay()
}
