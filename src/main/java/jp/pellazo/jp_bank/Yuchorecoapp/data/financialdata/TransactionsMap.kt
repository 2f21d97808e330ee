/*
 * Exposes a flow of TransactionEntity lists as a flow of Transaction lists, with
 * TransactionsMapCollector placed between the wrapped flow and each downstream collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストの Flow を Transaction のリストの Flow に変換する
 */
class TransactionsMap(
    private val flow: Flow<List<TransactionEntity>>,
) : Flow<List<Transaction>> {

    /**
     * Because emit suspends through the adapter, the wrapped flow waits until the caller's
     * collector has handled each converted list.
     */
    override suspend fun collect(
        collector: FlowCollector<List<Transaction>>,
    ) = flow.collect(TransactionsMapCollector<List<TransactionEntity>>(collector))
}
