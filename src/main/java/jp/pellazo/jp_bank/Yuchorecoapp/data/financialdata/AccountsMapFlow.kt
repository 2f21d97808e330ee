/*
 * Adapts a source Flow of AccountEntity lists into a Flow of Account lists by wrapping the
 * consumer in AccountsMapCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AccountEntity のリストを Account のリストに変換する Flow 実装
 */
class AccountsMapFlow(
    private val source: Flow<List<AccountEntity>>
) : Flow<List<Account>> {

    /**
     * No state is held between calls, so every collection subscribes to source again with a new
     * wrapper.
     */
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        source.collect(AccountsMapCollector(collector))
    }
}
