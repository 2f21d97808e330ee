package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that puts the given event into the state's forced-logout slot.
 */
internal class SetForceLoggedOutEvent(
    private val event: Event
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(forceLoggedOutEvent = event)
}
