/*
 * Reducer that sets the isReset flag, leaving other session fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetReset(
    private val isReset: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isReset = isReset)
}
