/*
 * Returns a copy of the session state with dialogContent set to null, leaving every other field
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// Reducer to clear the dialog content
internal class ClearDialogContentReducer : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(
                dialogContent = null
        )
    }
}
