/*
 * Maps a SessionProto flow to a flow of its notification strings by way of NotificationCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationFlow(private val upstream: Flow<SessionProto>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream completion and upstream errors both end this collection as well.
        upstream.collect(NotificationCollector(collector))
    }
}
