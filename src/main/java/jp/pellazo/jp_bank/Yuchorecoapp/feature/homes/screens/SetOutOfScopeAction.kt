/*
 * Forwards each Boolean it receives unchanged to setOutOfScope on the held
 * DisplaySettingViewModel.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class SetOutOfScopeAction(private val displaySettingViewModel: DisplaySettingViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        displaySettingViewModel.setOutOfScope(it)
    }
}
