/*
 * Receives TransactionEntity lists from an upstream flow and forwards each as a Transaction list
 * to the wrapped collector, one emission per input list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストを Transaction のリストに変換して下流へ流す
 */
class TransactionFromDateMapCollector<T>(
    private val collector: FlowCollector<List<Transaction>>,
) : FlowCollector<List<TransactionEntity>> {

    /**
     * Output keeps the input order and size, so three entities give three models; if toModel
     * throws, nothing from that list is emitted.
     */
    override suspend fun emit(value: List<TransactionEntity>) =
        collector.emit(
            value.map { entity ->
                entity.toModel()
            }
        )
}
