/*
 * Maps each SessionProto from upstream to a UserSession with mapToUserSession and emits it
 * downstream, suspending until the downstream collector accepts it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession

import kotlinx.coroutines.flow.FlowCollector

class AuthManagerSessionFlowCollector(
    private val downstream: FlowCollector<UserSession>
) : FlowCollector<SessionProto> {
    override suspend fun emit(value: SessionProto) =
        downstream.emit(value.mapToUserSession())
}
