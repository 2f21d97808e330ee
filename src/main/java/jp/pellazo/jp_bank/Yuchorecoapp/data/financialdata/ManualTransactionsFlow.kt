/*
 * Maps each list emitted by an upstream of ManualTransactionEntity to a list of ManualTransaction
 * and re-emits it. The flow is cold: nothing runs until collect, which then collects the upstream
 * via a Collector wrapping the caller's collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManualTransactionsFlow(
    private val upstream: Flow<List<ManualTransactionEntity>>,
) : Flow<List<ManualTransaction>> {

    override suspend fun collect(collector: FlowCollector<List<ManualTransaction>>) {
        upstream.collect(
            Collector(
                downstream = collector,
            ),
        )
    }

    class Collector(
        private val downstream: FlowCollector<List<ManualTransaction>>,
    ) : FlowCollector<List<ManualTransactionEntity>> {

        /**
         * Element order is kept by map.
         */
        override suspend fun emit(value: List<ManualTransactionEntity>) {
            downstream.emit(value.map { it.toModel() })
        }
    }
}
