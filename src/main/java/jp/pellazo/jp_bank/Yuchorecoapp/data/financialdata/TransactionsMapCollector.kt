/*
 * Forwards each TransactionEntity list from the wrapped flow to the downstream collector after
 * turning it into a Transaction list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストを Transaction のリストに変換して下流へ流す
 */
class TransactionsMapCollector<T>(
    private val collector: FlowCollector<List<Transaction>>,
) : FlowCollector<List<TransactionEntity>> {

    /**
     * Nothing is filtered or merged: every upstream list produces exactly one downstream list of
     * equal length, empty lists included.
     */
    override suspend fun emit(value: List<TransactionEntity>) =
        collector.emit(
            value.map { entity ->
                entity.toModel()
            }
        )
}
