/*
 * Bridges TransactionEntity list emissions to a downstream collector of Transaction lists,
 * converting one whole list per emission.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストを Transaction のリストに変換して下流へ流す
 */
class TransactionsFromOldDateMapCollector<T>(
    private val collector: FlowCollector<List<Transaction>>,
) : FlowCollector<List<TransactionEntity>> {

    /**
     * Emissions pass through one to one, so a list of two entities becomes one emitted list of two
     * Transaction models in the same order.
     */
    override suspend fun emit(value: List<TransactionEntity>) =
        collector.emit(
            value.map { entity ->
                entity.toModel()
            }
        )
}
