/*
 * Keyboard action handler that hides the software keyboard. It ignores the action scope argument,
 * and it does nothing when the controller is null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

private class HideKeyboardAction1(
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
