package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets whether the session has logged out, nothing else.
 */
internal class SetHasLoggedOut(
    private val hasLoggedOut: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(
        hasLoggedOut = hasLoggedOut
    )
}
