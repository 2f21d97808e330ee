/*
 * Sends the notification string from each incoming SessionProto to the wrapped collector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class NotificationCollector(private val downstream: FlowCollector<String>) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        // Waits until the downstream collector returns before the next upstream value is taken.
        downstream.emit(value.notification)
    }

}
