/*
 * Exposes the showOutOfScopeOfAggregation flag as a Boolean flow by collecting upstream through
 * UserSessionManagerShowOutOfScopeCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerShowOutOfScopeFlow(
    private val upstream: Flow<SessionProto>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds a new wrapper and starts the upstream collection again.
        upstream.collect(UserSessionManagerShowOutOfScopeCollector(collector))
    }
}
