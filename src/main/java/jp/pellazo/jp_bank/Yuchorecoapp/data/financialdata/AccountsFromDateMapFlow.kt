/*
 * Wraps a Flow of AccountEntity lists so that collectors see Account lists, leaving the per-item
 * conversion to AccountsFromDateMapCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AccountEntity のリストを Account のリストに変換する Flow 実装
 */
class AccountsFromDateMapFlow(
    private val source: Flow<List<AccountEntity>>
) : Flow<List<Account>> {

    /**
     * Each call collects source anew through a fresh wrapper around the given collector and
     * returns only when source completes.
     */
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        source.collect(AccountsFromDateMapCollector(collector))
    }
}
