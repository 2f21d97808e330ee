/*
 * Sends the remoteConfigId string of each SessionProto on to the wrapped collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigIdCollector(private val downstream: FlowCollector<String>) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // Suspends until the downstream has taken the value, so the upstream pace follows the
        // consumer.
        downstream.emit(value.remoteConfigId)
    }

}
