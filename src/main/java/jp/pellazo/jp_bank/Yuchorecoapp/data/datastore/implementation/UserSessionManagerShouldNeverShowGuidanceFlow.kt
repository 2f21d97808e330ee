/*
 * Exposes the shouldNeverShowGuidanceV2 flag as a Boolean flow by collecting upstream through
 * UserSessionManagerShouldNeverShowGuidanceCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerShouldNeverShowGuidanceFlow(
    private val upstream: Flow<SessionProto>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the downstream collector anew and restarts the upstream
        // collection.
        upstream.collect(UserSessionManagerShouldNeverShowGuidanceCollector(collector))
    }
}
