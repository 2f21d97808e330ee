/*
 * Each call to collect starts a fresh collection of the upstream flow and routes every session
 * through a TwoFactorCollector to the downstream collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each stored session to its two-factor value.
class TwoFactorFlow(
    private val upstream: Flow<SessionProto>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TwoFactorCollector(collector))
    }
}
