/*
 * Reducer that sets the isChangedEdit flag, leaving every other field of the state unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetIsChangedEdit(
    private val isChangedEdit: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isChangedEdit = isChangedEdit)
}
