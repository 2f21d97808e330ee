/*
 * Returns a state copy with shouldForceUpdate set to true, leaving all other fields, including
 * shouldOptionalUpdate, unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// Reducer for force update version dialog
internal class ForceUpdateVersionReducer : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(
                shouldForceUpdate = true
        )
    }
}
