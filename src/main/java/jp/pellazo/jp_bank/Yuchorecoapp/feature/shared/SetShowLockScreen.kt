/*
 * Reducer that sets the showLockScreen flag, returning a copy of the state with other fields
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetShowLockScreen(
    private val showLockScreen: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(
        showLockScreen = showLockScreen
    )
}
