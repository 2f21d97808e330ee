/*
 * Reducer that replaces selectedTabId with the given tab id, leaving other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetSelectedTabId(
    private val selectedTabId: String
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(selectedTabId = selectedTabId)
}
