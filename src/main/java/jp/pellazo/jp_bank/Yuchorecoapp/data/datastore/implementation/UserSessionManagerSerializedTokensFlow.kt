/*
 * Exposes the decrypted session tokens as a flow of nullable strings by collecting upstream
 * through a UserSessionManagerSerializedTokensCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerSerializedTokensFlow(
    private val upstream: Flow<SessionProto>,
    private val manager: UserSessionManager
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // A new collector is built for each collect call, and the manager is passed to it because
        // decryption needs its encryptionUtils.
        upstream.collect(UserSessionManagerSerializedTokensCollector(collector, manager))
    }
}
