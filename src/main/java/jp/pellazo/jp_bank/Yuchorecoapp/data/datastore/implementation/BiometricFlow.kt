/*
 * Maps a SessionProto flow to a flow of its biometric strings by sending upstream values through
 * BiometricCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricFlow(private val upstream: Flow<SessionProto>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Finishes when the upstream finishes, and upstream exceptions reach the caller unchanged.
        upstream.collect(BiometricCollector(collector))
    }

}
