/*
 * Returns a state copy whose dialogContent is the message given at construction, with all other
 * fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class HandleRefreshErrorReducer(
    private val message: DialogContentCase
) : (HomeViewModel.State) -> HomeViewModel.State {

    override fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(dialogContent = message)
    }
}
