/*
 * Reducer that puts the given dialog case into dialogContent; LogoutFailureHandler uses it for
 * non-force-logout failures.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class MessageState(
    private val message: DialogContentCase
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(dialogContent = message)
}
