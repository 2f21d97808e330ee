/*
 * Rebuilds a session with its aggregation start day set to the given Int; no range check happens
 * here, so any value is stored.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetAggregationStartDayTransform(
    private val startDay: Int,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setAggregationStartDay(startDay)
            .build()
    }
}
