/*
 * Receives FinancialSummaryEntity lists from upstream, maps each element to a FinancialSummary
 * with toModel, and emits the resulting list to downstream.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * 集計データを FinancialSummary に変換する Collector 実装
 */
class FinancialSummariesMapCollector(
    private val downstream: FlowCollector<List<FinancialSummary>>
) : FlowCollector<List<FinancialSummaryEntity>> {

    /**
     * Gives one output list per input list, with the same order and length; an exception from
     * toModel ends this emit and rises through the source's collect.
     */
    override suspend fun emit(value: List<FinancialSummaryEntity>) {
        downstream.emit(value.map { it.toModel() })
    }
}
