/*
 * Turns a SessionProto flow into a nullable string flow: each collect call hands upstream a new
 * RemoteConfigIdCollector wrapped around the downstream collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerRemoteConfigIdFlow(
    private val upstream: Flow<SessionProto>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing runs until collect is called, and each collection starts the upstream again.
        upstream.collect(RemoteConfigIdCollector(collector))
    }
}
