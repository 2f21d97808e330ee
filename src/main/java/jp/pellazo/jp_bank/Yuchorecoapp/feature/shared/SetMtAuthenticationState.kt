package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets whether the authentication flow is still ongoing in the state.
 */
internal class SetMtAuthenticationState(
    private val isMtAuthenticationOnGoing: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(isMtAuthenticationOnGoing = isMtAuthenticationOnGoing)
}
