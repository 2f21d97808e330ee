/*
 * Keyboard action callback that hides the software keyboard when a text field's action fires; with
 * a null controller it does nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
