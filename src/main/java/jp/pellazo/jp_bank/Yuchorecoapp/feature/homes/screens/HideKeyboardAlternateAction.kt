/*
 * Second keyboard action callback with the same body as HideKeyboardAction: it hides the software
 * keyboard, and does nothing when the controller is null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardAlternateAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
