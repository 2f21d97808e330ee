/*
 * Handles a password submit by reading the email and password states at call time and choosing
 * either an error dialog or a password update.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.runtime.State
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validatePassword

private class SubmitPasswordAction(
    private val setShowErrorDialog: (Boolean) -> Unit,
    private val pwChangeViewModel: PWChangeViewModel,
    private val setIndicator: (Boolean) -> Unit,
    private val newEmail: State<String>,
    private val password: State<String>,
    private val newPassWord: State<String>,
) : () -> Unit {
    override fun invoke() {
        // This check runs first. When isPasswordEqualEmail returns true, the dialog is shown and
        // no update starts.
        if (newEmail.value.isNotEmpty() && isPasswordEqualEmail(
                newEmail.value,
                password.value,
                newPassWord.value,
            )
        ) {
            setShowErrorDialog(true)
        } else if (newEmail.value.isNotEmpty() && validatePassword(
                password.value,
            )
        ) {
            // An empty email makes neither branch run, so the tap does nothing.
            pwChangeViewModel.updatePassWord()
            setIndicator(true)
        }
    }
}
