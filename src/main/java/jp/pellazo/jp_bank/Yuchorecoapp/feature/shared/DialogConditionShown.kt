/*
 * Raises the MT authentication error-message flag in a State copy; the dismissed and both reset
 * reducers lower it again.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel.State

internal object DialogConditionShown: (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            isShowMessageErrorResultMTAuthentication = true,
        )
    }
}
