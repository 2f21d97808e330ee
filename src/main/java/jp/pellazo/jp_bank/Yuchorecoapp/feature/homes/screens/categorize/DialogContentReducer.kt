/*
 * Holds one DialogContentCase and, each time it is applied, copies the state with dialogContent
 * set to that case; FetchUserFailureHandler applies it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel.State

class DialogContentReducer(
    private val dialogContent: DialogContentCase
) : (State) -> State {
    override fun invoke(state: State) = state.copy(dialogContent = dialogContent)
}
