/*
 * Exposes a Flow of AccountEntity lists as a Flow of Account lists, with the conversion done
 * inside AccountsFromDatesMapCollector on every emission.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AccountEntity のリストを Account のリストに変換する Flow 実装
 */
class AccountsFromDatesMapFlow(
    private val source: Flow<List<AccountEntity>>
) : Flow<List<Account>> {

    /**
     * Errors thrown by source or by the collector propagate out of this call unchanged, since
     * nothing here catches them.
     */
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        source.collect(AccountsFromDatesMapCollector(collector))
    }
}
