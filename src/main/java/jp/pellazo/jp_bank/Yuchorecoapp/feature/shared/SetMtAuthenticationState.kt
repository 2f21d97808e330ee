/*
 * Reducer that sets isMtAuthenticationOnGoing to the given value, leaving other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal class SetMtAuthenticationState(
    private val isMtAuthenticationOnGoing: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isMtAuthenticationOnGoing = isMtAuthenticationOnGoing)
}
