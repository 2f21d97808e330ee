/*
 * Forwards each edit of the new-password text to the view model's newPasswordChanged handler.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class NewPasswordChangedReference(
    private val viewModel: PWChangeSettingsViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.newPasswordChanged(p1)
    }
}
