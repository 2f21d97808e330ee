/*
 * Wraps a flow of TransactionEntity lists so that collectors receive Transaction lists, delegating
 * the conversion of each emission to TransactionsFromDatesMapCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストの Flow を Transaction のリストの Flow に変換する
 */
class TransactionsFromDatesMap(
    private val flow: Flow<List<TransactionEntity>>,
) : Flow<List<Transaction>> {

    /**
     * Suspends until the wrapped flow completes or fails, and cancelling the collecting coroutine
     * also stops the upstream collection.
     */
    override suspend fun collect(
        collector: FlowCollector<List<Transaction>>,
    ) = flow.collect(TransactionsFromDatesMapCollector<List<TransactionEntity>>(collector))
}
