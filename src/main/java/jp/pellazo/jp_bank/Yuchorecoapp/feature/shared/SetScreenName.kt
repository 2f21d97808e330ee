package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that sets the screen name; a blank name here skips review point updates.
 */
internal class SetScreenName(
    private val screenName: String?
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(screenName = screenName)
}
