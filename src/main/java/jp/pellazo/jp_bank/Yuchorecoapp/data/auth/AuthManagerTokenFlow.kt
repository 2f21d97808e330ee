/*
 * Turns a flow of nullable token strings into a flow of nullable TokenInfo. Each collect wraps the
 * downstream collector, together with the AuthManager, in AuthManagerTokenFlowCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.TokenInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthManagerTokenFlow(
    private val upstream: Flow<String?>,
    private val manager: AuthManager
) : Flow<TokenInfo?> {
    override suspend fun collect(collector: FlowCollector<TokenInfo?>) =
        upstream.collect(
            AuthManagerTokenFlowCollector(
                downstream = collector,
                manager = manager
            )
        )
}
