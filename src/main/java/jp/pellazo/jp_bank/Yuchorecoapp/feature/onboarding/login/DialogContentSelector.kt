/*
 * Maps a LoginViewModel state to its nullable dialogContent as a stateless singleton function
 * object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal object DialogContentSelector : (LoginViewModel.State) -> DialogContentCase? {
    override fun invoke(p1: LoginViewModel.State) = p1.dialogContent
}
