/*
 * Selects the current password text from a PWChangeSettingsViewModel.State for observation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

object PasswordGetter : (PWChangeSettingsViewModel.State) -> String {
    override fun invoke(p1: PWChangeSettingsViewModel.State): String {
        return p1.password
    }
}
