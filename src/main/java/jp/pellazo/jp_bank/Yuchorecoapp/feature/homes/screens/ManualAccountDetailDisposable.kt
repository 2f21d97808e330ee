/*
 * Cleanup object for a Compose DisposableEffect; disposing it sets three SessionViewModel flags to
 * false, so no edit state outlives this screen.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.DisposableEffectResult

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal class ManualAccountDetailDisposable(
    private val sessionViewModel: SessionViewModel
) : DisposableEffectResult {
    // Resets the edit-tracking flags when the screen leaves composition.
    override fun dispose() {
        // The three setters are independent; each receives false whatever the current value is.
        sessionViewModel.setIsTargetEditScreen(false)
        sessionViewModel.setManualChanged(false)
        sessionViewModel.setIsChangedEdit(false)
    }
}
