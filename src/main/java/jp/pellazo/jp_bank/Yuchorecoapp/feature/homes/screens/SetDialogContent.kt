/*
 * State reducer that puts a DialogContentCase into a State copy exactly as given, unlike the
 * failure reducers, which derive the content from a failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class SetDialogContent(private val dialogContent: DialogContentCase) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(dialogContent = dialogContent)
    }
}
