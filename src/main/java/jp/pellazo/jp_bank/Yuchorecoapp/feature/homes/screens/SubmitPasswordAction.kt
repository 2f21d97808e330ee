/*
 * Submit handler that reads the user, password and new password from Compose state, then either
 * raises a dialog or starts the update with an indicator.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.State
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validatePassword
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

class SubmitPasswordAction(
    private val setShowDialog: (Boolean) -> Unit,
    private val viewModel: PWChangeSettingsViewModel,
    private val setIndicator: (Boolean) -> Unit,
    private val userDelegate: State<User?>,
    private val passwordDelegate: State<String>,
    private val newPassWordDelegate: State<String>
) : () -> Unit {
    override fun invoke() {
        val u0 = userDelegate.value
        // Without a loaded user, the submit is ignored.
        val u = u0 ?: return
        val p = passwordDelegate.value
        val n = newPassWordDelegate.value
        // A true result raises the dialog and skips the update.
        val eq = isPasswordEqualEmail(u.email, p, n)
        if (eq) {
            setShowDialog(true)
        } else {
            val v = validatePassword(p)
            // Only a password passing validatePassword starts the update and turns the indicator
            // on; otherwise nothing happens.
            if (v) {
                viewModel.updatePassWord()
                setIndicator(true)
            }
        }
    }
}
