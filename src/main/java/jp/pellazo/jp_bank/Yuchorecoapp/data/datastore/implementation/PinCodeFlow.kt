/*
 * Maps a SessionProto flow to its pinCode strings by sending upstream values through
 * PinCodeCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCodeFlow(private val upstream: Flow<SessionProto>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call wraps only this caller's collector and starts a new upstream
        // collection.
        upstream.collect(PinCodeCollector(collector))
    }

}
