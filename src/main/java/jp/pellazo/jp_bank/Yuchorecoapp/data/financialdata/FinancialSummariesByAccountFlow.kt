/*
 * Adapts a flow of FinancialSummaryEntity lists into a flow of FinancialSummary lists. Each
 * collect subscribes to the upstream anew, passing a Collector that converts every emitted list
 * and forwards it downstream.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinancialSummariesByAccountFlow(
    private val upstream: Flow<List<FinancialSummaryEntity>>,
) : Flow<List<FinancialSummary>> {

    override suspend fun collect(collector: FlowCollector<List<FinancialSummary>>) {
        upstream.collect(
            Collector(
                downstream = collector,
            ),
        )
    }

    class Collector(
        private val downstream: FlowCollector<List<FinancialSummary>>,
    ) : FlowCollector<List<FinancialSummaryEntity>> {

        /**
         * Converts element by element and keeps the order, so an empty list is emitted as an empty
         * list.
         */
        override suspend fun emit(value: List<FinancialSummaryEntity>) {
            downstream.emit(value.map { it.toModel() })
        }
    }
}
