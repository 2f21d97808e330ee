/*
 * A stateless reducer for the mail address confirm view model. The field it nulls is dialogContent
 * on the imported nested State, and every other field is copied through.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.MailAddressConfirmViewModel.State

/**
 * Setting dialogContentCase to null dismisses any dialog; all other state fields are copied
 * unchanged.
 */
internal object MailAddressConfirmClearDialogContentReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            dialogContent = null
        )
    }
}
