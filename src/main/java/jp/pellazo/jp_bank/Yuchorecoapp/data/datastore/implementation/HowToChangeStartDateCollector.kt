/*
 * Sends the howToChangeStartDate string of each SessionProto on to the wrapped collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class HowToChangeStartDateCollector(private val downstream: FlowCollector<String>) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // Nothing is filtered, so the same value arriving twice is emitted twice.
        downstream.emit(value.howToChangeStartDate)
    }

}
