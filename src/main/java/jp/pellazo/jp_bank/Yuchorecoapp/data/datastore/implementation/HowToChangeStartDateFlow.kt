/*
 * Maps a SessionProto flow to its howToChangeStartDate strings by sending upstream values through
 * HowToChangeStartDateCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HowToChangeStartDateFlow(private val upstream: Flow<SessionProto>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // No work happens until collect is called, and each call collects the upstream again.
        upstream.collect(HowToChangeStartDateCollector(collector))
    }

}
