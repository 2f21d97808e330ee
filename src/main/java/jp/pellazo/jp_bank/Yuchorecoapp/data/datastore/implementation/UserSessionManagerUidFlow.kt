/*
 * Exposes the session uid as a nullable string flow by collecting upstream through
 * UserSessionManagerUidCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerUidFlow(
    private val upstream: Flow<SessionProto>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call builds a new collector and starts the upstream collection again.
        upstream.collect(UserSessionManagerUidCollector(collector))
    }
}
