/*
 * Reads the nullable dialog content case out of a PWChangeViewModel.State and returns it
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

private object DialogContentGetter : (PWChangeViewModel.State) -> DialogContentCase? {
    override fun invoke(p1: PWChangeViewModel.State) = p1.dialogContent

}
