/*
 * Adapts a flow of nullable strings into a flow of PinCode. Each collect runs the upstream through
 * AuthManagerPinCodeFlowCollector, which converts every value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthManagerPinCodeFlow(
    private val upstream: Flow<String?>
) : Flow<PinCode> {
    override suspend fun collect(collector: FlowCollector<PinCode>) =
        upstream.collect(AuthManagerPinCodeFlowCollector(downstream = collector))
}
