/*
 * Wraps an upstream session flow so that whoever collects it receives sessions with decrypted
 * tokens, as DecryptedSessionCollector produces them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecryptedSessionFlow(
    private val upstream: Flow<SessionProto>,
    private val manager: UserSessionManager
) : Flow<SessionProto> {
    override suspend fun collect(collector: FlowCollector<SessionProto>) {
        // Each collect call builds a fresh collector around the caller's one, so upstream runs
        // once per collection.
        upstream.collect(DecryptedSessionCollector(collector, manager))
    }
}
