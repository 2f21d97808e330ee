/*
 * Maps each SessionProto in a collection to its PIN code, for PinCodeOrNullFlow.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Projects each session to its PIN code and never lets a read failure end the flow.
 */
internal class PinCodeOrNullCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<SessionProto> {
    /**
     * Only the getter is guarded; an exception from downstream.emit still propagates and ends the
     * collection.
     */
    override suspend fun emit(value: SessionProto) {
        // A failure while reading the PIN code is emitted as null
        downstream.emit(runCatching { value.pinCode }.getOrNull())
    }
}
