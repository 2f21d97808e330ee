/*
 * Returns a state copy with shouldOptionalUpdate set to true, leaving the force-update flag as it
 * was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// Reducer for optional update version
internal class OptionalUpdateVersionReducer : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(
                shouldOptionalUpdate = true
        )
    }
}
