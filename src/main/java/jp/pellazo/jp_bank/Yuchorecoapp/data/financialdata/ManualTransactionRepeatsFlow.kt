/*
 * Wraps a flow of ManualTransactionRepeatEntity lists so collectors receive
 * ManualTransactionRepeat lists instead. collect hands the upstream a Collector bound to the
 * caller's collector, and every upstream emission is mapped with toModel and passed on one for
 * one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionRepeatEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManualTransactionRepeatsFlow(
    private val upstream: Flow<List<ManualTransactionRepeatEntity>>,
) : Flow<List<ManualTransactionRepeat>> {

    override suspend fun collect(collector: FlowCollector<List<ManualTransactionRepeat>>) {
        upstream.collect(
            Collector(
                downstream = collector,
            ),
        )
    }

    class Collector(
        private val downstream: FlowCollector<List<ManualTransactionRepeat>>,
    ) : FlowCollector<List<ManualTransactionRepeatEntity>> {

        /**
         * A failure in toModel propagates out through upstream.collect and ends the collection.
         */
        override suspend fun emit(value: List<ManualTransactionRepeatEntity>) {
            downstream.emit(value.map { it.toModel() })
        }
    }
}
