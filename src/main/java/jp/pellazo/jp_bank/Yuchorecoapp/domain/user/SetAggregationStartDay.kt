/*
 * Stores the aggregation start day by handing the integer straight to TokenStore, with no range
 * check or error handling here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

/**
 * 集計開始日を保存するユースケース
 *
 * @property tokenStore トークン管理を行うリポジトリ
 */
class SetAggregationStartDay @Inject constructor(
    private val tokenStore: TokenStore,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(startDay: Int) {
        tokenStore.setAggregationStartDay(startDay)
    }
}
