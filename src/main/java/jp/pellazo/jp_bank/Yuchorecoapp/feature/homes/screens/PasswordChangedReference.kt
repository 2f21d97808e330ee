/*
 * Forwards each edit of the password text to the view model's passwordChanged handler.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class PasswordChangedReference(
    private val viewModel: PWChangeSettingsViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.passwordChanged(p1)
    }
}
