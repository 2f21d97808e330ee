/*
 * Forwards one value downstream for each SessionProto: its serializedTokens, passed through the
 * manager's encryptionUtils.decryptOrNull together with a fixed label.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerSerializedTokensCollector(
    private val collector: FlowCollector<String?>,
    private val manager: UserSessionManager
) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // Decryption runs again on every emission, even when the same proto repeats, and whatever
        // decryptOrNull returns, null included, goes downstream.
        collector.emit(
            manager.encryptionUtils.decryptOrNull(
                "token",
                value.serializedTokens
            )
        )
    }
}
