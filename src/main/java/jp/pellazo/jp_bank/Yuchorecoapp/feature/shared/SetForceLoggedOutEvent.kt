/*
 * Reducer that stores the given Event as forceLoggedOutEvent, leaving other state fields
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetForceLoggedOutEvent(
    private val event: Event
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(forceLoggedOutEvent = event)
}
