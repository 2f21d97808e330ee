/*
 * Turns a SessionProto flow into an Int flow, with each value produced by
 * UserSessionManagerAggregationStartDayCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AggregationStartDayFlow(private val upstream: Flow<SessionProto>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts a separate upstream collection that wraps this caller's
        // collector.
        upstream.collect(UserSessionManagerAggregationStartDayCollector(collector))
    }

}
