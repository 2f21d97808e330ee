package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * Reducer that sets the isShowingChromeTab flag, leaving other fields unchanged.
 */
internal class SetShowingChromeTab(
    private val isShowing: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isShowingChromeTab = isShowing)
}
