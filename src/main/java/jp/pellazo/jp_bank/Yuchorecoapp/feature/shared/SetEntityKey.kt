/*
 * Reducer returning a copy of the session state with only entityKey replaced.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetEntityKey(
    private val entityKey: String
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(entityKey = entityKey)
}
