/*
 * Reducer that sets the hasLoggedOut flag, returning a new state with other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetHasLoggedOut(
    private val hasLoggedOut: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(
        hasLoggedOut = hasLoggedOut
    )
}
