/*
 * Wraps a SessionProto flow so that each collector receives PIN codes instead of sessions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes only the PIN code of each upstream session, one value per emission, nullable.
 */
class PinCodeOrNullFlow(
    private val upstream: Flow<SessionProto>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect starts its own collection of upstream, and upstream errors pass through
        // unchanged.
        upstream.collect(PinCodeOrNullCollector(collector))
    }
}
