package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets the isShowingChromeTab flag, leaving other fields unchanged.
 */
internal class SetShowingChromeTab(
    private val isShowing: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(isShowingChromeTab = isShowing)
}
