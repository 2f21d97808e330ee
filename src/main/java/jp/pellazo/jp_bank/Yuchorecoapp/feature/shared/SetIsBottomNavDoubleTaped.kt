/*
 * Reducer that sets the isBottomNavDoubleTaped flag from the given value, leaving other session
 * fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetIsBottomNavDoubleTaped(
    private val isDoubleTaped: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isBottomNavDoubleTaped = isDoubleTaped)
}
