/*
 * Exposes a flow of SessionProto records as a flow of UserSession. Each collect of this flow
 * collects the upstream once through AuthManagerSessionFlowCollector, so mapping happens per
 * emitted record.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthManagerSessionFlow(
    private val upstream: Flow<SessionProto>
) : Flow<UserSession> {
    override suspend fun collect(collector: FlowCollector<UserSession>) =
        upstream.collect(AuthManagerSessionFlowCollector(downstream = collector))
}
