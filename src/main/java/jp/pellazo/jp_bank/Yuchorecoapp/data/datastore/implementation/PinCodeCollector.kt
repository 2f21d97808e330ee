/*
 * Sends the pinCode string of each SessionProto on to the wrapped collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class PinCodeCollector(private val downstream: FlowCollector<String>) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // One downstream emission for each upstream value, and the string is not changed.
        downstream.emit(value.pinCode)
    }

}
