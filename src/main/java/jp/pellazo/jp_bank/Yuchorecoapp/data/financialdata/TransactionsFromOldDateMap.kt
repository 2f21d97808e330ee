/*
 * Wraps a flow of TransactionEntity lists and exposes it as a flow of Transaction lists, with
 * TransactionsFromOldDateMapCollector converting each emission.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストの Flow を Transaction のリストの Flow に変換する
 */
class TransactionsFromOldDateMap(
    private val flow: Flow<List<TransactionEntity>>,
) : Flow<List<Transaction>> {

    /**
     * The wrapped flow is collected in the caller's coroutine, and every call starts it again from
     * the beginning with a new adapter.
     */
    override suspend fun collect(
        collector: FlowCollector<List<Transaction>>,
    ) = flow.collect(TransactionsFromOldDateMapCollector<List<TransactionEntity>>(collector))
}
