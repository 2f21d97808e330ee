/*
 * Rebuilds each session coming from upstream so that its serializedTokens field holds the result
 * of decryptOrNull("token", ...) from the manager's encryptionUtils, then emits the rebuilt copy
 * downstream.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

internal class DecryptedSessionCollector(
    private val downstream: FlowCollector<SessionProto>,
    private val manager: UserSessionManager
) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        val updatedSession = value
            .toBuilder()
            .apply {
                // When decryptOrNull returns null, the setter is skipped and the copy keeps the
                // original serializedTokens value, so downstream still gets one session per
                // emission.
                manager.encryptionUtils.decryptOrNull("token", value.serializedTokens)?.let {
                    setSerializedTokens(it)
                }
            }.build()
        downstream.emit(updatedSession)
    }
}
