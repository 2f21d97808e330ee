/*
 * Exposes an upstream session flow as a flow of decrypted token strings, which may be null, via
 * DecryptedTokensCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecryptedTokensFlow(
    private val upstream: Flow<SessionProto>,
    private val manager: UserSessionManager
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call creates a new collector, so every collection runs upstream anew.
        upstream.collect(DecryptedTokensCollector(collector, manager))
    }
}
