/*
 * Click callback that empties the new email field through the view model's newEmailChanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ClearNewEmailAction(
    private val viewModel: MailAddressChangeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.newEmailChanged("")
    }
}
