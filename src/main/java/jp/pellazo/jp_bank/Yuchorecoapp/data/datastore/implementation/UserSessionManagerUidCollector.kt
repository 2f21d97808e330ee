/*
 * Forwards the uid field of each SessionProto unchanged to a nullable string collector, one value
 * per emission, repeated values included.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerUidCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        collector.emit(
            value.uid
        )
    }
}
