/*
 * Sets the MT authentication error-message flag to false in a State copy, exactly as
 * DialogConditionDismissed does.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel.State

internal object DialogConditionReset: (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            isShowMessageErrorResultMTAuthentication = false,
        )
    }
}
