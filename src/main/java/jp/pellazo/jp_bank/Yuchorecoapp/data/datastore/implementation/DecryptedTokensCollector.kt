/*
 * Turns each upstream session into just its decrypted token string, emitting exactly one value per
 * session received.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

internal class DecryptedTokensCollector(
    private val downstream: FlowCollector<String?>,
    private val manager: UserSessionManager
) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        val decryptedTokens = manager
            .encryptionUtils
            .decryptOrNull("token", value.serializedTokens)
        // A null result from decryptOrNull is passed on as null rather than skipped, so downstream
        // must handle it.
        downstream.emit(decryptedTokens)
    }
}
