/*
 * Selector that reads the isUpdated flag from the view-model state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object IsUpdatedProperty : (MailAddressChangeViewModel.State) -> Boolean {
    override fun invoke(state: MailAddressChangeViewModel.State): Boolean {
        return state.isUpdated
    }
}
