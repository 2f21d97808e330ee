/*
 * Selector that reads prohibitedDomainsState out of the view-model state; this value is kept apart
 * from the nullable domain list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object ProhibitedDomainsStateProperty :
    (MailAddressChangeViewModel.State) -> MailAddressChangeViewModel.ProhibitedDomainsState {
    override fun invoke(state: MailAddressChangeViewModel.State): MailAddressChangeViewModel.ProhibitedDomainsState {
        return state.prohibitedDomainsState
    }
}
