/*
 * Forwards the shouldNeverShowGuidanceV2 flag of each SessionProto to a Boolean collector, one
 * value per upstream emission, repeated values included.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionManagerShouldNeverShowGuidanceCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) {
        collector.emit(
            value.shouldNeverShowGuidanceV2
        )
    }
}
