package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

import kotlinx.coroutines.flow.FlowCollector

// Forwards the aggregation start day of each emitted session downstream.
class UserSessionManagerAggregationStartDayCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    /**
     * Each incoming value must be a SessionProto; any other type throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // An unset start day arrives downstream as the proto default, 0.
        collector.emit((value as SessionProto).aggregationStartDay)
    }

}
