package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Reducer that replaces only the entity key in the session state.
 */
internal class SetEntityKey(
    private val entityKey: String
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    override fun invoke(state: SessionViewModel.State) = state.copy(entityKey = entityKey)
}
