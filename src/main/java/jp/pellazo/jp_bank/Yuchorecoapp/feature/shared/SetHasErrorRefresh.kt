package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets the refresh error flag, leaving other fields as they were.
 */
internal class SetHasErrorRefresh(
    private val hasError: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(hasErrorRefresh = hasError)
}
