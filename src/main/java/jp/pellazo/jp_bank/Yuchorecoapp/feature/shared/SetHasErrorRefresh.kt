/*
 * Reducer that sets the hasErrorRefresh flag to the given value, leaving other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetHasErrorRefresh(
    private val hasError: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(hasErrorRefresh = hasError)
}
