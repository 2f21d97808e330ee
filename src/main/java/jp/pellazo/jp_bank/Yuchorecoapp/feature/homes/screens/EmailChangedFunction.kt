/*
 * Value-change callback that forwards every new email text to the view model's emailChanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class EmailChangedFunction(
    private val viewModel: MailAddressChangeViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.emailChanged(value)
    }
}
