/*
 * Maps a SessionProto flow to its termsOfServiceVersion strings by sending each upstream value
 * through ConfirmedTermsOfVersionCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmedTermsOfVersionFlow(private val upstream: Flow<SessionProto>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector wraps each caller, so separate collections keep nothing in common.
        upstream.collect(ConfirmedTermsOfVersionCollector(collector))
    }

}
