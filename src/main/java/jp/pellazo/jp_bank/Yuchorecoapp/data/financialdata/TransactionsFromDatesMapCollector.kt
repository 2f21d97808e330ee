/*
 * Adapts a downstream collector of Transaction lists so that it can be passed to a flow emitting
 * TransactionEntity lists.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストを Transaction のリストに変換して下流へ流す
 */
class TransactionsFromDatesMapCollector<T>(
    private val collector: FlowCollector<List<Transaction>>,
) : FlowCollector<List<TransactionEntity>> {

    /**
     * The whole list is converted before the single emit call, so downstream never sees a partly
     * converted list; an empty input emits an empty list.
     */
    override suspend fun emit(value: List<TransactionEntity>) =
        collector.emit(
            value.map { entity ->
                entity.toModel()
            }
        )
}
