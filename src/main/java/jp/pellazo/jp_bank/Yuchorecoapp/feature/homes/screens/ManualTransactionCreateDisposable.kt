/*
 * Cleanup object for a Compose effect: on dispose it sets both the session's edit-screen flag and
 * its manual-changed flag back to false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.DisposableEffectResult

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

class ManualTransactionCreateDisposable(private val sessionViewModel: SessionViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        sessionViewModel.setIsTargetEditScreen(false)
        sessionViewModel.setManualChanged(false)
    }
}
