/*
 * Reducer that sets the isTargetEditScreen flag, returning a copy with all other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetIsTargetEditScreen(
    private val isTargetEditScreen: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isTargetEditScreen = isTargetEditScreen)
}
