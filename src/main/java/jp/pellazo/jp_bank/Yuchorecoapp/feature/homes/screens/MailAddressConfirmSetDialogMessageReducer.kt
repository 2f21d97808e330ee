/*
 * Captures one DialogContentCase at construction and writes it into the mail address confirm
 * state's dialogContent on each invoke. The argument is non-null, so each message needs a new
 * instance, and clearing the dialog needs a different reducer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

/**
 * Shows the given dialog case by writing it to state; MailAddressConfirmClearDialogContentReducer undoes this.
 */
internal class MailAddressConfirmSetDialogMessageReducer(private val message: DialogContentCase) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            dialogContent = message
        )
    }
}
