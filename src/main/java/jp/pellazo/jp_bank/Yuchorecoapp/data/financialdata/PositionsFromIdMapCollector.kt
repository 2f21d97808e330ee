/*
 * Sits between an upstream flow and a downstream collector, converting every received
 * PositionEntity list before passing it on.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import kotlinx.coroutines.flow.FlowCollector

/**
 * PositionEntity のリストを Position のリストに変換して下流へ流す
 */
class PositionsFromIdMapCollector<T>(
    private val collector: FlowCollector<List<Position>>,
) : FlowCollector<List<PositionEntity>> {

    /**
     * Each entity goes through toModel in order, and an empty list still produces one empty
     * emission downstream.
     */
    override suspend fun emit(value: List<PositionEntity>) =
        collector.emit(value.map { it.toModel() })
}
