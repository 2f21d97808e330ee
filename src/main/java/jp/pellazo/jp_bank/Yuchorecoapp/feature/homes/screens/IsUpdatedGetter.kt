/*
 * Selects the isUpdated flag from a PWChangeSettingsViewModel.State for observation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object IsUpdatedGetter : (PWChangeSettingsViewModel.State) -> Boolean {
    override fun invoke(p1: PWChangeSettingsViewModel.State): Boolean {
        return p1.isUpdated
    }
}
