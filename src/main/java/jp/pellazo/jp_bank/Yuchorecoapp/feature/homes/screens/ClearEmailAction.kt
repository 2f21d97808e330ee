/*
 * Click callback that empties the email field through the view model's emailChanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ClearEmailAction(
    private val viewModel: MailAddressChangeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.emailChanged("")
    }
}
