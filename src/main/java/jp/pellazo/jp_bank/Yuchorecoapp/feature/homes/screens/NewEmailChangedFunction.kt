/*
 * Value-change callback that forwards every new text of the new email field to newEmailChanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class NewEmailChangedFunction(
    private val viewModel: MailAddressChangeViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.newEmailChanged(value)
    }
}
