/*
 * Converts each AccountEntity list it receives into an Account list and hands it to the wrapped
 * downstream collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * アカウントデータを Account に変換する Collector 実装
 */
class AccountsFromDateMapCollector(
    private val downstream: FlowCollector<List<Account>>
) : FlowCollector<List<AccountEntity>> {

    /**
     * Mapping keeps order and size, so an empty list is forwarded downstream as an empty list.
     */
    override suspend fun emit(value: List<AccountEntity>) {
        downstream.emit(value.map { it.toModel() })
    }
}
