/*
 * Reducer that sets the shouldOptionalUpdate flag, returning a copy with all other fields
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetShouldOptionalUpdate(
    private val shouldOptionalUpdate: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(shouldOptionalUpdate = shouldOptionalUpdate)
}
