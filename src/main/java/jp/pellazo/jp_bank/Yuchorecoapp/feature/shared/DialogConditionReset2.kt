/*
 * Lowers the MT authentication error-message flag in a State copy, identical in effect to
 * DialogConditionReset and DialogConditionDismissed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel.State

internal object DialogConditionReset2: (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            isShowMessageErrorResultMTAuthentication = false,
        )
    }
}
