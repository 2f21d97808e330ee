package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets the changed edit flag; other fields are copied unchanged.
 */
internal class SetIsChangedEdit(
    private val isChangedEdit: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(isChangedEdit = isChangedEdit)
}
