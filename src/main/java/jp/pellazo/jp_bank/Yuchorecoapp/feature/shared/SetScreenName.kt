/*
 * Reducer that sets screenName; passing null clears it in the returned state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetScreenName(
    private val screenName: String?
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(screenName = screenName)
}
