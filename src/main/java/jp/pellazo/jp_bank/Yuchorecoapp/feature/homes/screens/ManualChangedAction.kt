/*
 * Function object that takes one Boolean and passes it unchanged to
 * SessionViewModel.setManualChanged, so the flag is kept in the shared session.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

class ManualChangedAction(private val sessionViewModel: SessionViewModel) : (Boolean) -> Unit {
    override fun invoke(manualIsChanged: Boolean) {
        sessionViewModel.setManualChanged(manualIsChanged)
    }
}
