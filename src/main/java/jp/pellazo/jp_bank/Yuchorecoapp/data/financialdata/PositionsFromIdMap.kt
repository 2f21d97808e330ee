/*
 * Turns a flow of PositionEntity lists into a flow of Position lists by wrapping each downstream
 * collector in PositionsFromIdMapCollector before collecting the wrapped flow.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * PositionEntity のリストの Flow を Position のリストの Flow に変換する
 */
class PositionsFromIdMap(
    private val flow: Flow<List<PositionEntity>>,
) : Flow<List<Position>> {

    /**
     * Each call subscribes to the wrapped flow anew, so two collectors mean two separate upstream
     * collections, each converted independently.
     */
    override suspend fun collect(
        collector: FlowCollector<List<Position>>,
    ) = flow.collect(PositionsFromIdMapCollector<List<PositionEntity>>(collector))
}
