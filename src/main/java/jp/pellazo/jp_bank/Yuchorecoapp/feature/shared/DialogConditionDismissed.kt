/*
 * Clears the MT authentication error-message flag, returning a State copy with every other field
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel.State

internal object DialogConditionDismissed: (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            isShowMessageErrorResultMTAuthentication = false,
        )
    }
}
