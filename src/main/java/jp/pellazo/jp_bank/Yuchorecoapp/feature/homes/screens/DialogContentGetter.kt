/*
 * Selects the nullable dialogContent field from a PWChangeSettingsViewModel.State, so an observer
 * reacts to dialog changes alone.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

object DialogContentGetter : (PWChangeSettingsViewModel.State) -> DialogContentCase? {
    override fun invoke(p1: PWChangeSettingsViewModel.State): DialogContentCase? {
        return p1.dialogContent
    }
}
