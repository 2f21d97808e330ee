/*
 * Selector that reads the nullable prohibited domain list straight from the view-model state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object ProhibitedDomainsProperty : (MailAddressChangeViewModel.State) -> List<String>? {
    override fun invoke(state: MailAddressChangeViewModel.State): List<String>? {
        return state.prohibitedDomains
    }

}
