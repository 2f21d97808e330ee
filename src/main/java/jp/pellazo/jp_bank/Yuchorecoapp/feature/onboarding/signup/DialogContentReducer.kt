/*
 * Reducer that copies the state with the held dialog case as dialogContent and leaves every other
 * field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

/**
 * setState(reducer) の reducer を保持する class
 */
private class DialogContentReducer(private val message: DialogContentCase) :
    (SendEmailViewModel.State) -> SendEmailViewModel.State {
    override fun invoke(it: SendEmailViewModel.State) = it.copy(dialogContent = message)
}
