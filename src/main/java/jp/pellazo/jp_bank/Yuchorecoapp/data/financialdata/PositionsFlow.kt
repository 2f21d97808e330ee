/*
 * Provides Position lists by converting each PositionEntity list emitted upstream. collect
 * forwards to the upstream with a Collector that maps every list with toModel and emits the result
 * to the original collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositionsFlow(
    private val upstream: Flow<List<PositionEntity>>,
) : Flow<List<Position>> {

    /**
     * Each call starts a separate upstream collection, so results are not shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<Position>>) {
        upstream.collect(
            Collector(
                downstream = collector,
            ),
        )
    }

    class Collector(
        private val downstream: FlowCollector<List<Position>>,
    ) : FlowCollector<List<PositionEntity>> {

        override suspend fun emit(value: List<PositionEntity>) {
            downstream.emit(value.map { it.toModel() })
        }
    }
}
