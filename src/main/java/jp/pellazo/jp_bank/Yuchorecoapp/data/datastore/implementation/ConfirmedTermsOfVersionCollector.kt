/*
 * Sends the termsOfServiceVersion string of each SessionProto on to the wrapped collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class ConfirmedTermsOfVersionCollector(private val downstream: FlowCollector<String>) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // One downstream emission happens for every upstream value, including repeated versions,
        // since nothing is filtered.
        downstream.emit(value.termsOfServiceVersion)
    }

}
