/*
 * Turns each incoming AccountEntity list into an Account list and passes it to downstream, giving
 * one emission out for each emission in.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * アカウントデータを Account に変換する Collector 実装
 */
class AccountsFromDatesMapCollector(
    private val downstream: FlowCollector<List<Account>>
) : FlowCollector<List<AccountEntity>> {

    /**
     * Downstream's emit is awaited here, so the source cannot produce its next list until the
     * consumer has handled this one.
     */
    override suspend fun emit(value: List<AccountEntity>) {
        downstream.emit(value.map { it.toModel() })
    }
}
