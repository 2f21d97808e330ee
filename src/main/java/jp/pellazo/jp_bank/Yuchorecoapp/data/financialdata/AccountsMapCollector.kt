/*
 * Forwards every AccountEntity list from upstream to downstream as an Account list, mapping each
 * entity with toModel.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * アカウントデータを Account に変換する Collector 実装
 */
class AccountsMapCollector(
    private val downstream: FlowCollector<List<Account>>
) : FlowCollector<List<AccountEntity>> {

    /**
     * Nothing is filtered or buffered, so a list of three entities yields one downstream list of
     * three accounts.
     */
    override suspend fun emit(value: List<AccountEntity>) {
        downstream.emit(value.map { it.toModel() })
    }
}
