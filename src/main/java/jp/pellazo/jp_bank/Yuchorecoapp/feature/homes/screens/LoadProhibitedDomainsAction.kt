/*
 * Callback that first calls loadIsDisabled(true), then asks the view model to load the prohibited
 * domains.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class LoadProhibitedDomainsAction(
    private val loadIsDisabled: (Boolean) -> Unit,
    private val viewModel: MailAddressChangeViewModel,
) : () -> Unit {
    override fun invoke() {
        loadIsDisabled(true)
        viewModel.loadProhibitedDomain()
    }
}
