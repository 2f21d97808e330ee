/*
 * Passes the biometric string from each incoming SessionProto to the wrapped collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class BiometricCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // Suspends until the downstream collector has handled the value, so this collector applies
        // backpressure.
        downstream.emit(value.biometric)
    }
}
