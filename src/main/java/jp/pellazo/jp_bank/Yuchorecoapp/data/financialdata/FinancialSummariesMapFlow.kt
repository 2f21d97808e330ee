/*
 * Turns a Flow of FinancialSummaryEntity lists into a Flow of FinancialSummary lists, with
 * FinancialSummariesMapCollector doing the mapping for every emitted list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * FinancialSummaryEntity のリストを FinancialSummary のリストに変換する Flow 実装
 */
class FinancialSummariesMapFlow(
    private val source: Flow<List<FinancialSummaryEntity>>
) : Flow<List<FinancialSummary>> {

    /**
     * Collection is handed entirely to source, so emission timing and completion follow source,
     * and this class only adds the mapping wrapper.
     */
    override suspend fun collect(collector: FlowCollector<List<FinancialSummary>>) {
        source.collect(FinancialSummariesMapCollector(collector))
    }
}
