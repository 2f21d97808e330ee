package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets whether the current screen is an edit target.
 */
internal class SetIsTargetEditScreen(
    private val isTargetEditScreen: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(isTargetEditScreen = isTargetEditScreen)
}
